package cn.smssdk;

/** Stand-in for the Mob SMS SDK's event handler (see SMSSDK). */
public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
