/*
 * Chooses a way to obtain a device identifier from Build.MANUFACTURER and two system-property
 * checks, then reports it through an IdCallback. fetchDeviceId either reads an id directly from a
 * file, storage or package source, or passes the callback to an asynchronous source or to
 * fetchInBackground, which runs further manufacturer tests on a new thread. Every path shares the
 * one callback field. The report at the end of fetchDeviceId runs after any branch that returns
 * normally, so on the asynchronous paths it first delivers null.
 */
package device.identifier;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class DeviceIdFetcher {
    /**
     * May be null. fetchDeviceId then skips its own final report, but the same reference is still
     * passed to the asynchronous and background sources.
     */
    private final IdCallback callback;

    public interface IdCallback {
        /**
         * id is null whenever fetchDeviceId took an asynchronous or background path.
         */
        void onIdLoaded(String id);
    }

    public DeviceIdFetcher(IdCallback callback) {
        this.callback = callback;
    }

    // Picks an identifier source by device manufacturer; some sources report through the callback themselves.
    public void fetchDeviceId(Context context) {
        String id;

        // The four comparisons are joined with &&, so the nested selection runs only when none of
        // them matches. Any match falls to the final else and fetches in the background. Each
        // comparison decrypts its constant and reads the manufacturer again.
        if (!((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase()) &&
                !((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase()) &&
                !((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase()) &&
                !((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
            if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
                // The value arrives later through the callback, so id stays null for the immediate
                // report below.
                new AsyncIdFetcher(context).fetch(callback);
                id = null;
            } else if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
                // The synchronous sources return the id directly, and it is then sent to the
                // callback at the end of the method.
                id = new FileIdFetcher(context).fetch();
            } else if (!((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase()) &&
                    !((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
                if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
                    id = new StorageIdFetcher(context).fetch();
                } else if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
                    id = new PackageIdFetcher(context).fetch();
                } else if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
                    id = new PackageIdFetcher(context).fetch();
                } else {
                    // Background work starts only if one of these manufacturers matches,
                    // isFlagEnabled is true, or hasNonMatchingFlag finds a differing value.
                    // Because || short-circuits, the property reads happen only when the earlier
                    // tests fail. If none holds, nothing starts and the report below gets null.
                    if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase()) ||
                            ((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase()) ||
                            ((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase()) ||
                            isFlagEnabled() ||
                            ((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(this).toUpperCase()) ||
                            hasNonMatchingFlag()) {
                        fetchInBackground(context);
                    }
                    id = null;
                }
            } else {
                fetchInBackground(context);
                id = null;
            }
        } else {
            fetchInBackground(context);
            id = null;
        }

        // This runs after every branch, including those that started other work, so a listener can
        // receive null before any later value from another source.
        if (callback != null) {
            callback.onIdLoaded(id);
        }
    }

    /**
     * The null check forces callers to pass an instance. The returned text is already upper-cased.
     */
    static String getManufacturer(DeviceIdFetcher x) { if (x == null) throw new NullPointerException(); return Build.MANUFACTURER.toUpperCase(); }

    public boolean isFlagEnabled() {
        String result = getSystemProperty((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{}));
        // TextUtils.isEmpty covers both the null from a failed lookup and an empty value, so an
        // unset property gives false.
        return !TextUtils.isEmpty(result) && result.equalsIgnoreCase((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{}));
    }

    public boolean hasNonMatchingFlag() {
        String flag = getSystemProperty((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{}));
        // Only a non-empty value that differs from the constant, ignoring case, gives true. A
        // missing, empty or matching value gives false.
        return !TextUtils.isEmpty(flag) && !flag.equalsIgnoreCase((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{}));
    }

    private String getSystemProperty(String property) {
        if (property == null) return null;
        try {
            // The class and a method taking two String arguments are found by name at run time,
            // and invoke passes the property plus a second fixed string. Any failure, such as a
            // missing class or method, an access error or a non-String result, is caught and
            // yields null, the same as a null property.
            Class<?> clazz = Class.forName((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{}));
            return (String) clazz.getMethod((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{}), String.class, String.class)
                .invoke(clazz, property, (String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{}));
        } catch (Exception e) { return null; }
    }

    private void fetchInBackground(Context context) {
        // Each call starts a new thread that captures context and callback. The sources below then
        // report through the callback themselves.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every Throwable is caught and dropped, so a failing source ends the thread with
                // no callback from this path.
                try {
                    if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase())) {
                        new BroadcastIdFetcher(context).fetch(callback);
                    } else if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase())) {
                        new ServiceBindFetcher(context).fetch(callback);
                    } else {
                        ContentIdFetcher contentFetcher;
                        if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase())) {
                            contentFetcher = new ContentIdFetcher(context);
                        } else {
                            // Several early returns below end the thread without calling the
                            // callback at all.
                            if (!((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase())) {
                                if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase()) ||
                                        ((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase()) ||
                                        (isFlagEnabled() ||
                                        ((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase()))) {
                                    return;
                                }
                                if (hasNonMatchingFlag()) {
                                    return;
                                }
                                if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase())) {
                                    return;
                                }
                                ReceiverIdFetcher receiverFetcher;
                                if (((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase())) {
                                    receiverFetcher = new ReceiverIdFetcher(context);
                                } else {
                                    // If this last comparison fails, no source is used and the
                                    // thread ends silently.
                                    if (!((String)StringDecryptor.decrypt(1<<24 | 1, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceIdFetcher.this).toUpperCase())) {
                                        return;
                                    }
                                    receiverFetcher = new ReceiverIdFetcher(context);
                                }
                                // Control returns straight after the receiver fetch, so the
                                // content fetch below never also runs for this device.
                                receiverFetcher.fetch(callback);
                                return;
                            }
                            contentFetcher = new ContentIdFetcher(context);
                        }
                        contentFetcher.fetch(callback);
                    }
                } catch (Throwable t) {}
            }
        }).start();
    }
}
