/*
 * Describes one image page: its 1-based position, which names the stored photo file, and resource
 * ids for its background, back page, text, tape and stamp. It is Serializable so it can travel in
 * fragment arguments.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import java.io.Serializable;

public class PassportView implements Serializable {
    public int position;
    public int backgroundImageId;
    public int backPageImageId;
    public int text;
    public int tape;
    public int stamp;

    public PassportView() {
    }

    public PassportView(int position, int backgroundImageId, int backImageId, int text, int tape, int stamp) {
        this.position = position;
        this.backgroundImageId = backgroundImageId;
        this.backPageImageId = backImageId;
        this.text = text;
        this.tape = tape;
        this.stamp = stamp;
    }
}
