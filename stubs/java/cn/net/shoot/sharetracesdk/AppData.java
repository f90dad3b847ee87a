/* Plain stand-in for the ShareTrace install-referrer SDK: the parameters an install was shared with. */
package cn.net.shoot.sharetracesdk;

public class AppData {
    private final String paramsData;

    public AppData(String paramsData) {
        this.paramsData = paramsData;
    }

    public String getParamsData() {
        return paramsData;
    }

    @Override
    public String toString() {
        return "AppData{paramsData='" + paramsData + "'}";
    }
}
