package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's part under Robolectric: it starts the manifest's launcher and each screen the app
 * starts, hands results back to the screen that asked, shows the screen below when one closes,
 * and delivers taps, typing, drags and the back key. It reads back what the screen shows.
 */
public final class Host {

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent request;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent request, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    /** Intents for other apps (WeChat, QQ, a browser ...), which this host only records. */
    public final List<Intent> external = new ArrayList<>();

    private Host() {
        shadowOf(app).checkActivities(true);
        // The user has allowed the permissions the manifest asks for (storage, camera ...).
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The device has a camera and an album, other apps whose answers a test hands back.
        deviceApp(new ComponentName("com.android.camera", "com.android.camera.Camera"), new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        IntentFilter album = new IntentFilter(Intent.ACTION_GET_CONTENT);
        try {
            album.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        deviceApp(new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Gallery"), album);
        // The system's dialog that asks the user for a permission not yet granted.
        deviceApp(new ComponentName(app.getPackageManager().getPermissionControllerPackageName(), "GrantPermissionsActivity"),
                new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
    }

    private void deviceApp(ComponentName activity, IntentFilter filter) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    /** Starts the app as the launcher does. */
    public static Host launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the screen an Intent names, as another app or the system would. */
    public static Host start(Intent intent) {
        Host host = new Host();
        host.open(intent, null, -1);
        return host.settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity caller, int requestCode) {
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            external.add(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName(), true, app.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity below = top();
        if (below != null) {
            stack.get(stack.size() - 1).controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null) {
            stack.get(stack.size() - 1).controller.stop();
        }
        stack.add(new Screen(controller, caller, intent, requestCode));
    }

    /** Runs the app until it is quiet: no work due on the main thread, no call on the network. */
    public Host settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper looper = ShadowLooper.shadowMainLooper();
            boolean busy = !looper.isIdle();
            looper.idleFor(Duration.ofMillis(10));
            busy |= startNext();
            busy |= closeFinished();
            busy |= networkBusy();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }

    private boolean startNext() {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        Activity caller = top();
        ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
        open(next, caller, forResult == null ? -1 : forResult.requestCode);
        return true;
    }

    private boolean closeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            screen.controller.pause().stop().destroy();
            if (screen.caller != null && screen.requestCode >= 0 && stack.contains(screenOf(screen.caller))) {
                ShadowActivity finished = shadowOf(screen.controller.get());
                shadowOf(screen.caller).receiveResult(screen.request, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    private Screen screenOf(Activity activity) {
        for (Screen screen : stack) {
            if (screen.controller.get() == activity) {
                return screen;
            }
        }
        return null;
    }

    /** True while a thread of the app is in a network call or its client library. */
    private static boolean networkBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            if (thread == Thread.currentThread() || thread.getState() != Thread.State.RUNNABLE
                    || thread.getName().startsWith("MockWebServer")) {
                continue;
            }
            for (StackTraceElement frame : entry.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith("java.net.") || name.startsWith("sun.security.ssl.") || name.startsWith("sun.nio.")
                        || name.startsWith("com.loopj.") || name.startsWith("cz.msebera.") || name.startsWith("okhttp3.")
                        || name.startsWith("com.bumptech.") || name.startsWith("com.alipay.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The latest dialog while it shows and the screen that showed it is still open, or null. */
    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || screenOf((Activity) context) != null ? dialog : null;
    }

    /** The windows on screen, topmost first: a dialog, a popup, the screen itself. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Dialog dialog = shownDialog();
        if (dialog != null) {
            windows.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            windows.add(popup.getContentView());
        }
        if (top() != null) {
            windows.add(top().getWindow().getDecorView());
        }
        return windows;
    }

    /** A shown view with the given id name, or else a shown text view with the given text. */
    public View find(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View window : windows()) {
            View found = find(window, id, target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, int id, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (id != 0 && view.getId() == id) {
            return view;
        }
        if (id == 0 && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View require(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing on screen is " + target + "\n" + String.join("\n", texts()));
        }
        return view;
    }

    /** Taps a view (by id name or text): the view or the nearest ancestor that takes the tap. */
    public Host click(String target) {
        View view = require(target);
        View tapped = view;
        while (!tapped.isClickable()) {
            ViewParent parent = tapped.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(tapped);
                list.performItemClick(tapped, position, list.getItemIdAtPosition(position));
                return settle();
            }
            if (!(parent instanceof View)) {
                tapped = view;
                break;
            }
            tapped = (View) parent;
        }
        tapped.performClick();
        return settle();
    }

    /** Types into a text field, replacing what it held. */
    public Host type(String target, String text) {
        EditText field = (EditText) require(target);
        field.requestFocus();
        // as a tap on a device does; Robolectric's Activity.getCurrentFocus() only knows what it is told
        shadowOf(top()).setCurrentFocus(field);
        field.setText(text);
        return settle();
    }

    /** Drags a finger down (dy > 0) or up (dy < 0) across a view, as a pull or a swipe. */
    public Host drag(String target, int dy) {
        View view = require(target);
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? view.getHeight() / 4f : view.getHeight() * 3 / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        return settle();
    }

    /** The other app the screen last asked (the album, the camera ...) answers it. */
    public Host answer(int resultCode, Intent data) {
        shadowOf(top()).receiveResult(external.get(external.size() - 1), resultCode, data);
        return settle();
    }

    /** The album hands back a picture file, as the user picked it. */
    public Host pick(File picture) {
        return answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /** The camera shows a code to the capture screen on top, which returns it as it does for a read code. */
    public Host scan(String code) {
        Activity capture = top();
        capture.setResult(Activity.RESULT_OK, new Intent(com.google.zxing.client.android.Intents.Scan.ACTION)
                .putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, code)
                .putExtra(com.google.zxing.client.android.Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        capture.finish();
        return settle();
    }

    public Host back() {
        Dialog dialog = shownDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        return settle();
    }

    /** The latest toast's text, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts on screen, topmost window first; a field's hint shows when it is empty. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString()
                    : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                texts.add(view.getId() > 0 && view.getId() >>> 24 == 0x7f
                        ? "[" + app.getResources().getResourceEntryName(view.getId()) + "] " + shown : shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen and any dialog on it into a PNG (needs Robolectric's native graphics). */
    public void screenshot(File file) throws IOException {
        List<View> windows = windows();
        View screen = windows.get(windows.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            canvas.save();
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
