/*
 * Models one in-app message: text, hero content, call-to-actions, launch and take-down dates,
 * rank, a dismissable flag and free-form tags. It can be built empty for parceling, from a
 * PunchhMessage, from a JSON object, or from every field. The tags also act as settings, either
 * plain words such as "featured" or key=value pairs for start and end date and time, day-of-week
 * numbers and chainProductId. The getters read those tags and combine them with the launch and
 * take-down times to decide whether the message applies today and right now. Most checks rescan
 * tags through getVisibleDays and getValueFromTagForKey on every call.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhCta;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhHeroContent;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMessage;

import logging.ErrorLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class RichMessage {

    /**
     * Shared parsers for tag values: DateFormatter reads yyyy-MM-dd date tags and TimeFormatter
     * reads HH:mm time tags.
     */
    private static final SimpleDateFormat DateFormatter;
    private static final SimpleDateFormat TimeFormatter;

    public enum RichMessageType {
        DrillDown("drill_down"),
        WebLink("external_web_link"),
        DeepLink("deep_link"),
        Unknown("Unknown");

        public String val;

        RichMessageType(String val) {
            this.val = val;
        }

        /**
         * Matching ignores case, so "DEEP_LINK" gives DeepLink. Null or an unmatched string gives
         * Unknown rather than an exception.
         */
        public static RichMessageType fromString(String type) {
            if (type != null) {
                for (RichMessageType theType : RichMessageType.values()) {
                    if (type.equalsIgnoreCase(theType.val)) {
                        return theType;
                    }
                }
            }
            return Unknown;
        }
    }

    public String messageId;
    public RichMessageHeroContent heroContent;
    public String title;

    /**
     * Two messages are equal when their messageId strings match, whatever their other fields hold.
     */
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof RichMessage) {
            return ((RichMessage) obj).messageId.equals(messageId);
        }

        return false;
    }

    public String subtitle;

    public String body;

    public List<RichMessageCta> ctas;

    public Date launchTime;
    public Date takeDownTime;

    public int rank;

    public boolean dismissable;

    /**
     * Entries are either flags such as "featured" or key=value pairs read by getValueFromTagForKey
     * and getVisibleDays.
     */
    public List<String> tags;

    static {
        DateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        TimeFormatter = new SimpleDateFormat("HH:mm");
    }

    public String getStartDate() {
        // Returns "" when there are no tags. Otherwise it returns the start_date tag value, which
        // is also "" when no tag matches.
        return tags != null && !tags.isEmpty() ? getValueFromTagForKey("start_date") : "";
    }

    public String getEndDate() {
        return tags != null && !tags.isEmpty() ? getValueFromTagForKey("end_date") : "";
    }

    public String getStartTime() {
        return tags != null && !tags.isEmpty() ? getValueFromTagForKey("start_time") : "";
    }

    public String getEndTime() {
        return tags != null && !tags.isEmpty() ? getValueFromTagForKey("end_time") : "";
    }

    /**
     * A yyyy-MM-dd start_date tag overrides launchTime as midnight of that day in the default time
     * zone. Parsing "" throws ParseException, so with no such tag launchTime is returned.
     */
    public Date getEffectiveStartDate() {

        Date ret = launchTime;
        try {
            Date d = DateFormatter.parse(getStartDate());
            if (d != null) ret = d;
        } catch (ParseException ignored) {
        }

        return ret;
    }

    public Date getEffectiveEndDate() {
        // Same rule as the start date: an end_date tag overrides takeDownTime, and a missing or
        // unparsable tag keeps takeDownTime.
        Date ret = takeDownTime;
        try {
            Date d = DateFormatter.parse(getEndDate());
            if (d != null) ret = d;
        } catch (ParseException ignored) {
        }
        return ret;
    }

    /**
     * An HH:mm start_time tag sets the hour and minute on the current date. The day of week then
     * moves to the first visible-day tag, so "start_time=09:30" with "day=2" gives 09:30 on this
     * week's Monday. Seconds and milliseconds carry over from now. With no day tags, the current
     * day is kept.
     */
    public Date getEffectiveStartTime() {
        // Without a parsable start_time tag, parse throws before any Calendar work and launchTime
        // is returned as is.
        Date ret = launchTime;
        try {
            Date d = TimeFormatter.parse(getStartTime());
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(d);
            Calendar myCal = Calendar.getInstance();
            myCal.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));
            myCal.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
            if (isLTO()) myCal.set(Calendar.DAY_OF_WEEK, getVisibleDays().get(0));
            d = myCal.getTime();
            if (d != null) ret = d;
        } catch (ParseException ignored) {
        }

        return ret;
    }

    /**
     * Mirrors getEffectiveStartTime, using end_time and takeDownTime. Both times take their
     * weekday from the same first day tag, so "start_time=09:00", "end_time=21:00", "day=6" gives
     * 09:00 to 21:00 on this week's Friday.
     */
    public Date getEffectiveEndTime() {
        Date ret = takeDownTime;
        try {
            Date d = TimeFormatter.parse(getEndTime());
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(d);
            Calendar myCal = Calendar.getInstance();
            myCal.set(Calendar.MINUTE, endTime.get(Calendar.MINUTE));
            myCal.set(Calendar.HOUR_OF_DAY, endTime.get(Calendar.HOUR_OF_DAY));
            if (isLTO()) myCal.set(Calendar.DAY_OF_WEEK, getVisibleDays().get(0));
            d = myCal.getTime();
            if (d != null) ret = d;
        } catch (ParseException ignored) {
        }
        return ret;
    }

    @SuppressWarnings("JavaDoc")
    public RichMessage() {
        super();
    }

    /**
     * Collects the value of each tag containing "day" as an integer on Calendar's DAY_OF_WEEK
     * scale, Sunday being 1. For example, ["featured","day=2","day=6"] gives [2, 6]. A null tag
     * list or a non-numeric value is logged, and the days gathered before the failure are
     * returned.
     */
    public List<Integer> getVisibleDays() {
        List<Integer> visibleDays = new ArrayList<Integer>();
        try {
            for (String tag : tags) {
                if (tag.contains("day")) {
                    String[] splitString = tag.split("=");

                    // A tag containing "day" but no "=" is skipped rather than treated as an
                    // error.
                    if (splitString.length > 1) {
                        Integer dayInt = Integer.valueOf(splitString[1]);
                        visibleDays.add(dayInt);
                    }
                }
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        return visibleDays;
    }

    /**
     * Copies a PunchhMessage field by field. A null hero content or call-to-action list stays
     * null. Each PunchhCta becomes a RichMessageCta, and the blocking Observable chain gathers
     * them into a list in their original order.
     */
    public RichMessage(PunchhMessage message) {
        this.messageId = message.messageId;
        PunchhHeroContent punchhHeroContent = message.heroContent;
        if (punchhHeroContent != null) {
            this.heroContent = new RichMessageHeroContent(punchhHeroContent);
        }

        this.title = message.title;
        this.subtitle = message.subtitle;
        this.body = message.body;
        List<PunchhCta> punchhCtas = message.ctas;
        if (punchhCtas != null) {
            this.ctas = Observable.from(punchhCtas).map(new Func1<PunchhCta, RichMessageCta>() {
                public RichMessageCta call(PunchhCta cta) {
                    return new RichMessageCta(cta);
                }
            }).toList().toBlocking().single();
        }

        this.launchTime = message.launchTime;
        this.takeDownTime = message.takeDownTime;
        this.tags = message.tags;
        this.rank = message.rank;
        this.dismissable = message.dismissable;
    }

    /**
     * Each getString, getJSONObject, getJSONArray and getBoolean throws when its key is absent, so
     * any missing required field aborts construction with the exception.
     */
    public RichMessage(int index, JSONObject jsonRichMessages) throws Exception {
        super();

        this.messageId = jsonRichMessages.getString("id");
        // An id of "0" is replaced by the position index, so index 4 gives "4". Such messages then
        // differ under equals, which compares only messageId.
        if (this.messageId.equals("0")) this.messageId = index + "";
        this.heroContent = new RichMessageHeroContent(jsonRichMessages.getJSONObject("hero_content"));
        this.title = jsonRichMessages.getString("title");
        this.subtitle = jsonRichMessages.getString("subtitle");
        this.body = jsonRichMessages.getString("body");

        List<RichMessageCta> ctas = new ArrayList<>();
        JSONArray jsonCtas = jsonRichMessages.getJSONArray("cta");
        for (int i = 0; i < jsonCtas.length(); i++) {
            JSONObject cta = jsonCtas.getJSONObject(i);
            RichMessageCta richMessageCta = new RichMessageCta(cta);
            ctas.add(richMessageCta);
        }

        // Launch and take-down times use a full date-time pattern, unlike the date-only and
        // time-only patterns used for tag values.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.launchTime = formatter.parse(jsonRichMessages.getString("launch_time"));
        this.takeDownTime = formatter.parse(jsonRichMessages.getString("take_down_time"));
        // A null or absent rank becomes 0 instead of throwing.
        this.rank = jsonRichMessages.isNull("rank") ? 0 : jsonRichMessages.getInt("rank");
        this.dismissable = jsonRichMessages.getBoolean("dismissable");
        // Tags come from one comma-separated string: "featured,day=2" gives ["featured","day=2"].
        // Values are not trimmed, and Arrays.asList returns a fixed-size list.
        this.tags = Arrays.asList(jsonRichMessages.getString("tags").split(","));

    }

    /**
     * A message counts as limited to certain days as soon as any day tag parses.
     */
    public boolean isLTO() {
        return getVisibleDays().size() > 0;
    }

    /**
     * Needs a non-null tag list; the match is exact apart from case, so "Featured" counts but
     * "featured_item" does not.
     */
    public boolean isFeatured() {
        boolean ret = false;
        for (String tag : tags) {
            if (tag.equalsIgnoreCase("featured")) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    public boolean isVisibleToday() {
        boolean ret;
        // Assigns and tests in one step. Without day tags the message shows every day; with them,
        // today's DAY_OF_WEEK must be one of the listed values.
        if (ret = isLTO()) {
            List<Integer> visibleDays = getVisibleDays();
            int curDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

            ret = false;
            for (int i = 0; i < visibleDays.size(); i++) {
                if (curDay == visibleDays.get(i)) {
                    ret = true;
                    break;
                }
            }
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * True only when now is strictly after the effective start date and not after the effective
     * end date. A null start makes it false, while a null end leaves no upper limit.
     */
    public boolean isVisibleWindow() {

        Date curTime = Calendar.getInstance().getTime();
        Date startTime = getEffectiveStartDate();
        Date endTime = getEffectiveEndDate();

        boolean isAfterStartDate, isAfterEndTime;
        isAfterStartDate = isAfterEndTime = false;
        if (startTime != null) {
            isAfterStartDate = curTime.after(startTime);
        }

        if (endTime != null) {
            isAfterEndTime = curTime.after(endTime);
        }

        return isAfterStartDate && !isAfterEndTime;
    }

    /**
     * Requires the time-of-day window, today's weekday and the date window all to hold. Any
     * exception thrown while checking is printed and the method returns true.
     */
    public boolean isInOrderWindow() {
        try {
            Date curTime = Calendar.getInstance().getTime();
            Date startTime = getEffectiveStartTime();
            Date endTime = getEffectiveEndTime();

            boolean isAfterStartDate, isAfterEndTime;
            isAfterStartDate = isAfterEndTime = false;
            if (startTime != null) {
                isAfterStartDate = curTime.after(startTime);
            }

            if (endTime != null) {
                isAfterEndTime = curTime.after(endTime);
            }

            return isAfterStartDate && !isAfterEndTime && isVisibleToday() && isVisibleWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Reads the chainProductId tag as an integer. A missing tag gives "", which fails to parse;
     * that failure, like a null tag list, is logged and 0 is returned.
     */
    public int getChainProductId() {
        try {
            String tagid = getValueFromTagForKey("chainProductId");
            return Integer.valueOf(tagid);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        return 0;
    }

    /**
     * Matches any tag that contains the key as a substring, and the last match wins: ["x=1","x=2"]
     * gives "2". Only the text between the first and second "=" is used, so "a=b=c" gives "b".
     * Null tags throw.
     */
    public String getValueFromTagForKey(String key) {
        // tags have the form key=value
        String value = "";
        for (String tag : tags) {
            if (tag.contains(key)) {
                String[] splitString = tag.split("=");

                if (splitString.length > 1) {
                    value = splitString[1];
                }
            }
        }
        return value;
    }

    /**
     * Sets every field directly from the arguments with no parsing or defaults.
     */
    public RichMessage(String messageId, RichMessageHeroContent heroContent, String title, String subtitle, String body,
                       List<RichMessageCta> ctas, Date launchTime, Date takeDownTime, int rank, boolean dismissable, List<String> tags) {
        super();
        this.messageId = messageId;
        this.heroContent = heroContent;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.ctas = ctas;
        this.launchTime = launchTime;
        this.takeDownTime = takeDownTime;
        this.rank = rank;
        this.dismissable = dismissable;
        this.tags = tags;
    }
}
