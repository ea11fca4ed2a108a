/*
 * Reads a survey's csi, close timestamp and server name from JSON, then splits the timestamp into
 * 12-hour hour, minute and AM/PM strings for the getters. Each key that is absent or null leaves
 * its field null.
 */
package com.seltatix.apps.NomNomStock.Model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SMGSurvey {

    String csi, inputHr, inputMin, inputMeridian, closeTimeStamp, serverName;

    /**
     * The has and isNull checks together skip absent keys and explicit JSON nulls, so neither
     * throws.
     */
    public SMGSurvey(JSONObject json) throws JSONException {
        if (json.has("csi") && !json.isNull("csi"))
            csi = json.getString("csi");
        if (json.has("closeTimeStamp") && !json.isNull("closeTimeStamp"))
            closeTimeStamp = json.getString("closeTimeStamp");
        if (json.has("serverName") && !json.isNull("serverName"))
            serverName = json.getString("serverName").replace(", ", "+");

        initializeTime(closeTimeStamp);
    }

    public String getCsi() {
        return csi;
    }

    public String getInputHr() {
        return inputHr;
    }

    public String getInputMeridian() {
        return inputMeridian;
    }

    public String getInputMin() {
        return inputMin;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * For a timestamp whose time part is T14:05:00, the fields become "02", "05" and the PM
     * marker; the marker text follows the default locale.
     */
    public void initializeTime(String timeStamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = sdf.parse(timeStamp);
            SimpleDateFormat hrFormat = new SimpleDateFormat("hh");
            SimpleDateFormat minFormat = new SimpleDateFormat("mm");
            SimpleDateFormat mtdFormat = new SimpleDateFormat("a");
            setInputHr(hrFormat.format(date));
            setInputMin(minFormat.format(date));
            setInputMeridian(mtdFormat.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInputHr(String inputHr) {
        this.inputHr = inputHr;
    }

    public void setInputMeridian(String inputMeridian) {
        this.inputMeridian = inputMeridian;
    }

    public void setInputMin(String inputMin) {
        this.inputMin = inputMin;
    }

}
