/*
 * Tests the real-name verification flow: a form with a name, an ID number and two album photos,
 * the pending screen that follows, and the screens shown once the backend passes or fails the
 * request. The photos are small PNGs the test makes and hands back through the host. The stored
 * image URLs are then downloaded, and their bytes are compared with what was picked. VerifyApi is
 * read and changed directly to set up and check the stored state of users 1002 and 1003.
 */
package com.zalmetor.app.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zalmetor.app.AppTest;
import host.Host;

import backend.VerifyApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SmrzActivityTest extends AppTest {

    /** Picks a photo for an image view from the album: a small picture the test makes, handed back as the album would. */
    private byte[] pick(Host host, String view, int colour) throws IOException {
        // The image view opens a chooser, and the album entry must send a GET_CONTENT intent,
        // which is taken as the last one recorded in host.external.
        host.click(view).click("从相册选择");
        Intent album = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // An 8 by 8 bitmap of one colour is enough for a byte-for-byte comparison, and callers
        // pass a different colour per side so the two uploads differ.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = File.createTempFile("id_card", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png.toByteArray());
        }
        host.pick(file);
        // Returns the exact PNG bytes written to the file, so the caller can compare them with
        // what the backend stored.
        return png.toByteArray();
    }

    /**
     * Reads the whole body at the URL into memory, 4096 bytes at a time; the loop stops once read
     * returns -1 at the end of the stream, and try-with-resources closes it.
     */
    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    @Test
    public void submittingNameNumberAndTwoPhotosLeavesItPendingOnBothScreens() throws IOException {
        Host host = myTab("13800000003").click("ll_qianbao").click("rl_smrz");
        assertTrue(host.top() instanceof SmrzActivity);
        host.type("name", "赵六").type("sfzh", "110101199303031234");
        byte[] front = pick(host, "imv_pszm", Color.RED);
        byte[] back = pick(host, "imv_psfm", Color.BLUE);
        host.click("smrz_ok");
        // No log line tagged SmrzActivity may contain the typed name or ID number; the message of
        // a failing line is used as the assert message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SmrzActivity")) {
            assertFalse(item.msg, item.msg.contains("赵六") || item.msg.contains("110101199303031234"));
        }

        assertTrue(host.top() instanceof SfrzShActivity);
        assertShows(host, "[tv_shz] 审核中");
        // The backend must now hold status "1" together with the name and number exactly as typed.
        assertEquals("1", VerifyApi.stored("1003", "verify_status"));
        assertEquals("赵六", VerifyApi.stored("1003", "card_name"));
        assertEquals("110101199303031234", VerifyApi.stored("1003", "card_number"));
        // The stored front and back images must be the very PNGs picked, not re-encoded, and they
        // must be on the right sides.
        assertArrayEquals(front, download(VerifyApi.stored("1003", "id_card_front")));
        assertArrayEquals(back, download(VerifyApi.stored("1003", "id_card_backend")));

        // the overview now leads to the pending state, not to the form
        host.back().click("rl_smrz");
        assertTrue(host.top() instanceof SfrzShActivity);
        assertShows(host, "[tv_shz] 审核中");
    }

    @Test
    public void afterTheBackendPassesItTheStoredNameAndNumberShow() {
        // pass returns false for 1003, which has no stored request, and true for 1002; once 1002
        // has passed, fail is refused for it.
        assertFalse(VerifyApi.pass("1003"));
        assertTrue(VerifyApi.pass("1002"));
        assertFalse(VerifyApi.fail("1002", "已通过的不能再驳回"));
        Host host = myTab("13800000002").click("ll_qianbao");
        assertShows(host, "[tv_smrz] 已实名");
        host.click("rl_smrz");
        assertShows(host, "[tv_rztg] 认证通过", "[tv_name] 李四", "[tv_sfzh] 110101199202021234");
        // The passed screen must not also show the pending label.
        assertFalse(host.texts().contains("[tv_shz] 审核中"));
    }

    @Test
    public void afterTheBackendFailsItTheReasonShowsAndRetryOpensTheForm() {
        assertTrue(VerifyApi.fail("1002", "身份证照片不清晰"));
        Host host = myTab("13800000002").click("ll_qianbao").click("rl_smrz");
        assertShows(host, "[tv_rzsb] 认证失败", "[tv_sfzdq] 身份证照片不清晰");
        host.click("tv_cxrz");
        assertTrue(host.top() instanceof SmrzActivity);
    }

    @Test
    public void theFormStopsAnEmptyNameAndMissingPhotos() throws IOException {
        Host host = myTab("13800000003").click("ll_qianbao").click("rl_smrz");
        // The form checks its fields in a fixed order, name, then front photo, then back photo,
        // and shows one toast for the first one missing; the ID number is typed first so it
        // doesn't stop the name check.
        host.type("sfzh", "110101199303031234").click("smrz_ok");
        assertEquals("请输入您的姓名", host.toast());
        host.type("name", "赵六").click("smrz_ok");
        assertEquals("请拍摄身份证正面", host.toast());
        pick(host, "imv_pszm", Color.RED);
        host.click("smrz_ok");
        assertEquals("请拍摄身份证反面", host.toast());
        assertTrue(host.top() instanceof SmrzActivity);
        // Nothing was submitted, so the screen stays on the form and user 1003's stored status is
        // still empty.
        assertEquals("", VerifyApi.stored("1003", "verify_status"));
    }
}
