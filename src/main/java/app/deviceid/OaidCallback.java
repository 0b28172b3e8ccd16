package app.deviceid;

/**
 * Answer of an OAID request (deviceid.OaidHelper.requestOaid): the identifier, or the error that
 * kept it from being read.
 */
public interface OaidCallback {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
