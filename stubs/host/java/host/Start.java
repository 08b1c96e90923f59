package host;

import backend.Backend;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start program: starts the replacement backend, then runs the app under Robolectric (see
 * Session) and hands it the commands typed on standard input.
 */
public final class Start {

    public static void main(String[] args) {
        Backend.start();
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
