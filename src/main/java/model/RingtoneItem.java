package model;

/**
 * One bundled ringtone as the ringtones screen lists it: the file name it is saved under
 * ("name.mp3"), its raw resource, its duration text, its background and whether it is playing.
 */
public class RingtoneItem {
    /**
     * Includes the ".mp3" extension.
     */
    public String fileName;
    public int resId;
    public String duration;
    public String backgroundName;
    /**
     * The constructor leaves this false.
     */
    public boolean playing;

    public RingtoneItem(String fileName, int resId, String duration, String backgroundName) {
        this.fileName = fileName;
        this.resId = resId;
        this.duration = duration;
        this.backgroundName = backgroundName;
    }
}
