package host;

import android.app.Activity;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * One run of the app from its launcher, driven by commands on standard input, one a line:
 * click TARGET, type TARGET TEXT, pull TARGET, push TARGET, back, pick FILE (the album or camera
 * hands back a picture file), scan TEXT (the camera shows a code to the capture screen),
 * backend CLASS METHOD ARGS (an operator's call of the replacement backend, such as
 * "backend VerifyApi pass 1003"), quit.
 * TARGET is a view's id name or its text. After each command it prints the screen's texts and writes
 * target/screenshot.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {

    private static Toast shownToast;

    @Test
    public void run() throws Exception {
        Host host = Host.launch();
        show(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("quit")) {
                break;
            }
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "click":
                        host.click(words[1]);
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "pull":
                        host.drag(words[1], 400);
                        break;
                    case "push":
                        host.drag(words[1], -400);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "pick":
                        host.pick(new File(line.trim().substring(5).trim()));
                        break;
                    case "scan":
                        host.scan(line.trim().substring(5).trim());
                        break;
                    case "backend":
                        System.out.println("  = " + operator(words[1], words.length > 2 ? words[2] : ""));
                        host.settle();
                        continue;
                    default:
                        System.out.println("commands: click TARGET | type TARGET TEXT | pull TARGET | push TARGET | back | pick FILE | scan TEXT | backend CLASS METHOD ARGS | quit");
                        continue;
                }
            } catch (Exception e) {
                System.out.println("! " + e.getMessage());
            }
            show(host);
        }
    }

    /** Calls a public static method of the backend's class with String arguments, the last taking the rest. */
    private static Object operator(String type, String call) throws Exception {
        String[] words = call.trim().split("\\s+", 2);
        for (java.lang.reflect.Method method : Class.forName("backend." + type).getMethods()) {
            int count = method.getParameterCount();
            if (method.getName().equals(words[0]) && java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                String[] args = words.length > 1 && count > 0 ? words[1].split("\\s+", count) : new String[0];
                if (args.length == count) {
                    return method.invoke(null, (Object[]) args);
                }
            }
        }
        throw new IllegalArgumentException("no such call: " + type + " " + call);
    }

    private static void show(Host host) throws Exception {
        Activity top = host.top();
        System.out.println("== " + (top == null ? "(no screen)" : top.getClass().getSimpleName()));
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        if (ShadowToast.getLatestToast() != shownToast) {
            shownToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + host.toast());
        }
        if (top != null) {
            host.screenshot(new File("target/screenshot.png"));
        }
    }
}
