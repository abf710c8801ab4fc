package dev.company.android.darawan.biology12;

/**
 * The remote score record of one device, kept under user/key: serial is the device ANDROID_ID.
 */
public class Store
{
    public String id, serial, name, score;
    public Store() {
    }
    public Store(String id, String serial, String name, String score) {
        this.id = id;
        this.serial = serial;
        this.name = name;
        this.score = score;
    }
}
