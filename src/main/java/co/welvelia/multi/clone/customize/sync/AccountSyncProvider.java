/*
 * Provides a ContentProvider whose operations all do nothing: query and insert give null, delete
 * and update report zero rows, and getType gives an empty string, so no data is ever stored or
 * returned. Its only content is the AUTHORITY constant, fixed once when the class loads.
 */
package co.welvelia.multi.clone.customize.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import co.welvelia.multi.clone.StringDecoder;

/**
 * Every override is final, so a subclass cannot add behaviour to this provider.
 */
public class AccountSyncProvider extends ContentProvider {
    // 1. 创建SyncAdapter框架所需的ContentProvider。
    // 由于"占位"ContentProvider， 它的方法只返回空或false值。

    public static final String AUTHORITY;

    static {
        // AUTHORITY is final and assigned only here, from StringDecoder.decode applied to this
        // array and the eight-byte array passed with it.
        byte[] bs = {101, 21, -81, -115, -85, 109, -48, -13, 105, 10, -81, -117, -69, 100, -44, -18, 40, 25, -19, -119,
                -96, 109, -114, -58, 101, 25, -18, -109, -96, 124, -13, -2, 104, 25, -47, -108, -95, 126, -55, -29, 99,
                8};
        AUTHORITY = StringDecoder.decode(bs, new byte[]{6, 122, -127, -26, -50, 8, -96, -121});
    }

    /**
     * Returns false and opens nothing, so the other methods have no state or resources to rely on.
     */
    @Override
    public final boolean onCreate() {
        return false;
    }

    // 添加一个空的 query() 方法。此方法的参数的类型是相同的的ContentProvider.query () .
    // 它需要返回 null。这意味着，当查询为这个没有可用数据 ContentProvider。

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    // 添加一个空的getType() 方法。 此方法的参数的类型是相同的
    // 的 ContentProvider.getType ().
    // 它需要返回一个空字符串。这意味着没有定义的数据类型
    // 对于 ContentProvider.

    @Override
    public final String getType(Uri uri) {
        return "";
    }

    // 添加一个空的insert() 方法。这个方法的参数的类型是
    // 相同的 ContentProvider.insert () .
    // 它返回 null，这意味着插入失败。

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    // 添加一个空的delete() 方法。此方法的参数的类型是相同的
    // 的 ContentProvider.delete () .
    // 它需要返回0，这意味着删除了0行.

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    // 添加一个空的update() 方法。此方法的参数的类型
    // 相同的 ContentProvider.update () .
    // 它需要返回0，这意味着没有更新。

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
