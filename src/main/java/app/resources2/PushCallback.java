package app.resources2;

/**
 * Registers or unregisters this device for push.
 */
public interface PushCallback {
    void unregister();

    void register();
}
