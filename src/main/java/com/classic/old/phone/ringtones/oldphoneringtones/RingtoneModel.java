/*
 * Plain mutable record of one ringtone: its position, its title and a play or pause flag.
 * RingtoneAdapter shows the title, picks the play or pause icon from the flag, and flips the flag
 * when the icon is tapped.
 */
package com.classic.old.phone.ringtones.oldphoneringtones;

public class RingtoneModel {
    private int ringtonePosition;
    private String ringtoneTitle;
    /**
     * True when the card shows the pause icon, and false when it shows the play icon.
     */
    private boolean playPause;

    /**
     * Package-private, so only code in this package can create models.
     */
    RingtoneModel(int ringtonePosition, String ringtoneTitle, boolean playPause) {
        this.ringtonePosition = ringtonePosition;
        this.ringtoneTitle = ringtoneTitle;
        this.playPause = playPause;
    }

    public int getRingtonePosition() {
        return ringtonePosition;
    }

    public void setRingtonePosition(int ringtonePosition) {
        this.ringtonePosition = ringtonePosition;
    }

    public String getRingtoneTitle() {
        return ringtoneTitle;
    }

    public void setRingtoneTitle(String ringtoneTitle) {
        this.ringtoneTitle = ringtoneTitle;
    }

    public boolean isPlayPause() {
        return playPause;
    }

    public void setPlayPause(boolean playPause) {
        this.playPause = playPause;
    }
}
