package com.belrozo.videobox.confapp.meeting;

/**
 * One row of the audio options list: type 0 the audio types, 1 a dial-in country, 2 the footer.
 */
public class AudioOptionItemModel {
    public int type;
    public Object data;

    public AudioOptionItemModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
