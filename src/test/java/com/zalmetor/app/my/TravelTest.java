/*
 * Tests the pusher QR code, a user's travel card and the redemption of travel codes. QR images are
 * read back from their image views with ZXing and compared with the codes shown as text. Saving
 * the QR image is checked in the public pictures directory, both with and without storage
 * permission. Redemption is tried by typing a code and by scanning one, and the card's used state
 * is then checked from the holder's side. Failing list loads must empty the list on a pull and
 * skip no page on a push.
 */
package com.zalmetor.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalmetor.app.AppTest;
import host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

public class TravelTest extends AppTest {

    /**
     * Code of user 1002's travel card, checked on the holder's card screen and redeemed from user
     * 1001's list.
     */
    private static final String CARD_1002 = "LY10023391";

    /** Logs in and opens the 我的 tab; 1001 and 1003 have no inviter, so their dialog is closed. */

    private static String decode(ImageView view) throws Exception {
        // Assumes the view holds a BitmapDrawable; its pixels are copied out as ARGB ints, the
        // form RGBLuminanceSource takes.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // QRCodeReader.decode throws when no code is found, which fails the calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The 使用 state shown in the list row of a travel code. */
    private static String rowState(Host host, String code) {
        List<String> texts = host.texts();
        int row = texts.indexOf("[tv_yqm] " + code);
        assertTrue(texts.toString(), row >= 0);
        // The state is taken to be the text that directly follows the code in the host's text
        // list; the assert above fails with the whole list if the code isn't shown.
        return texts.get(row + 1);
    }

    @Test
    public void applyingAsPusherShowsTheInviteCodeAsAQrCodeAndSavesIt() throws Exception {
        Host host = myTab("13800000002").click("推手").click("免费申请成为推手");
        assertTrue(host.top() instanceof WsTsActivity);
        assertTrue(host.texts().contains("[tv_yqm] CD5678"));
        assertEquals("CD5678", decode((ImageView) host.find("imv_ewm")));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        host.click("保存图片");
        assertEquals("图片已保存", host.toast());
        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        // Exactly one file must have been written to the pictures directory, and it must not be
        // empty.
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void theFirstSaveAsksForStorageAndSavesOnceItIsGranted() {
        Host host = myTab("13800000002").click("推手").click("免费申请成为推手");
        // With write storage denied, the first save must ask for permission and write nothing yet.
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        host.click("保存图片");
        // listFiles returns null when the directory doesn't exist, so both null and empty count as
        // nothing saved.
        assertTrue(pictures.listFiles() == null || pictures.listFiles().length == 0);

        // The request the activity made is answered by hand: the asked permissions are granted in
        // the shadow, the result callback is called with two grant entries, and settle lets the
        // save run.
        ShadowActivity.PermissionsRequest asked = shadowOf(host.top()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        host.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        host.settle();
        assertEquals("图片已保存", host.toast());
        assertEquals(1, pictures.listFiles().length);
    }

    @Test
    public void theTravelCardShowsItsCodeAsAQrCodeAndCopiesIt() throws Exception {
        Host host = myTab("13800000002");
        // User 1002's tab has no ll_swly view, so the card screen is reached by its text instead.
        assertNull(host.find("ll_swly"));
        host.click("六天五晚旅游");
        assertTrue(host.top() instanceof LvyouActivity);
        assertTrue(host.texts().contains("[fuzhi] " + CARD_1002));
        assertTrue(host.texts().contains("[tv_time] 获得时间：2026-11-20 10:30:00（注册会员获得）"));
        assertEquals(CARD_1002, decode((ImageView) host.find("imv_ewm")));
        // An unused card has no used mark.
        assertNull(host.find("yshiyong"));

        // Copying must put the card code on the system clipboard and confirm it with a toast.
        host.click("fuzhi");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CARD_1002, clipboard.getText().toString());
        assertEquals("复制成功", host.toast());
    }

    @Test
    public void aUsedCardIsShownGrey() {
        Host host = myTab("13800000003").click("六天五晚旅游");
        TextView code = (TextView) host.find("fuzhi");
        assertEquals("LY10037045", code.getText().toString());
        // User 1003's card is used, so its code is disabled and grey, the used mark shows, and the
        // QR image has a colour filter.
        assertFalse(code.isEnabled());
        assertEquals(0xFFDDDDDD, code.getCurrentTextColor());
        assertNotNull(host.find("yshiyong"));
        assertNotNull(((ImageView) host.find("imv_ewm")).getColorFilter());
    }

    @Test
    public void aTypedCodeIsRedeemedAndThenShowsAsUsedInBothLists() {
        Host host = myTab("13800000001").click("商务旅游");
        assertTrue(host.top() instanceof ShangWulvyouActvity);
        assertTrue(host.texts().contains("[tv_name] 李四"));
        assertEquals("[tv_sy] 未使用", rowState(host, CARD_1002));

        // An unknown code is refused; the real code is redeemed once, its row turns from unused to
        // used, and a second confirm reports it as already used.
        host.type("te_ewm", "LY99999999").click("确定");
        assertEquals("旅游码不存在", host.toast());
        host.type("te_ewm", CARD_1002).click("确定");
        assertEquals("核销成功", host.toast());
        assertEquals("[tv_sy] 已使用", rowState(host, CARD_1002));
        host.click("确定");
        assertEquals("该旅游码已使用", host.toast());

        // Reopened as the holder, the card now shows as used, with its code disabled.
        host = myTab("13800000002").click("六天五晚旅游");
        assertNotNull(host.find("yshiyong"));
        assertFalse(host.find("fuzhi").isEnabled());
    }

    @Test
    public void aScannedCodeIsRedeemed() {
        Host host = myTab("13800000001").click("商务旅游").click("imv_ewm");
        assertTrue(host.top() instanceof ScanActivity);
        // The scan returns to the redemption screen with the code filled in; nothing is redeemed
        // until the confirm button is pressed.
        host.scan(CARD_1002);
        assertTrue(host.top() instanceof ShangWulvyouActvity);
        assertTrue(host.texts().contains("[te_ewm] " + CARD_1002));

        host.click("确定");
        assertEquals("核销成功", host.toast());
        assertEquals("[tv_sy] 已使用", rowState(host, CARD_1002));
    }

    @Test
    public void aReloadThatFailsLeavesNoStaleRowsAndAFailedLoadMoreSkipsNoPage() {
        Host host = myTab("13800000001").click("商务旅游");
        Backend.failNext("User/getTrvelList");
        // A failed pull empties the list; the next pull, without a failure, reloads the rows.
        host.drag("refresh_layout", 400);
        assertFalse(host.texts().contains("[tv_yqm] " + CARD_1002));
        host.drag("refresh_layout", 400);
        assertEquals("[tv_sy] 未使用", rowState(host, CARD_1002));

        // The redemption succeeds even though the list reload after it fails, which leaves the
        // list empty until the next pull.
        Backend.failNext("User/getTrvelList");
        host.type("te_ewm", CARD_1002).click("确定");
        assertEquals("核销成功", host.toast());
        assertFalse(host.texts().contains("[tv_yqm] " + CARD_1002));
        host.drag("refresh_layout", 400);
        assertEquals("[tv_sy] 已使用", rowState(host, CARD_1002));

        RecyclerView list = (RecyclerView) host.find("rv_hylb");
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        Backend.failNext("User/getTrvelList");
        // The first push fails and the second must fetch that page again, taking the count from 10
        // to 11.
        host.settle().drag("refresh_layout", -400).drag("refresh_layout", -400);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
