package com.valsano.home;

import com.belbeto.activity.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the home and quotes tests compare the screens with: the server's data file and answers. */
public final class ServerData {

    private ServerData() {
    }

    /** stubs/server/server/data.json, as the server loads it. */
    public static JsonObject data() {
        return JsonParser.parseReader(new InputStreamReader(
                ServerData.class.getResourceAsStream("/server/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The server's answer to a GET or a JSON POST (body non-null) on a path with its query. */
    public static JsonObject ask(String pathAndQuery, String jsonBody) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl() + pathAndQuery).openConnection();
            if (jsonBody != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that a printed screen shows under an id name, top to bottom. */
    public static java.util.List<String> shown(String screen, String id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("#" + id + " \"(.*)\"").matcher(screen);
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    /** Goes back (closing what is open on top first) until the home screen shows again. */
    public static void backHome(AppDriver app) {
        for (int i = 0; i < 5 && !(app.current() instanceof com.belbeto.activity.home.MainActivity); i++) {
            app.step("back");
        }
    }

    /** The names of the preferences of a setting type that a new member starts with. */
    public static java.util.List<String> defaultPrefs(String type) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement p : data().getAsJsonObject("preferences").getAsJsonArray(type)) {
            if (p.getAsJsonObject().has("on")) {
                out.add(p.getAsJsonObject().get("name").getAsString());
            }
        }
        return out;
    }

    /** The names of the preferences of a setting type that the logged-in member has saved. */
    public static java.util.List<String> memberPrefs(String type) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement p : ask("api/Preference/GetPreferenceByMemberId?settingTypeId=" + type + "&memberId="
                + com.tencent.mmkv.MMKV.defaultMMKV().decodeString("memberID"), null).getAsJsonArray("data")) {
            if ("1".equals(p.getAsJsonObject().get("isHave").getAsString())) {
                out.add(p.getAsJsonObject().get("preferenceName").getAsString());
            }
        }
        return out;
    }

    /** The newest title of a quote news column. */
    public static String firstQuoteNews(String itemId) {
        return column(ask("api/QuoteNews/GetQuoteNewsList?pageIndex=1&pageSize=20&itemId=" + itemId, null), "title").get(0);
    }

    /** Today as the quote screens send it: year-month-day, unpadded. */
    public static String today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return now.get(java.util.Calendar.YEAR) + "-" + (now.get(java.util.Calendar.MONTH) + 1) + "-"
                + now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The cities of the day's quote table of a steel type, as the server gives them. */
    public static java.util.List<String> quoteCities(String type, String date) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement row : ask("api/MarketQuotations/GetTodayQuotePriceList?pageIndex=1&pageSize=20",
                "{\"steelTypeId\":\"" + type + "\",\"dataTime\":\"" + date + "\"}").getAsJsonObject("data")
                .getAsJsonArray("todayJbTypeModelList")) {
            out.add(row.getAsJsonObject().get("city").getAsString());
        }
        return out;
    }

    /** Taps the first day of the open calendar popup and returns that day as the app sends it. */
    public static String pickFirstCalendarDay(AppDriver app) {
        return pickCalendarDay(app, false);
    }

    /** Taps the first or the last day of the open calendar popup and returns it as the app sends it. */
    public static String pickCalendarDay(AppDriver app, boolean last) {
        com.valsano.home.view.selectdate.CalendarList calendar =
                (com.valsano.home.view.selectdate.CalendarList) app.find("calendar_list");
        int pos = last ? calendar.adapter.items.size() - 1 : 0;
        while (calendar.adapter.items.get(pos).getDay() == null || calendar.adapter.items.get(pos).getDay().isEmpty()) {
            pos += last ? -1 : 1;
        }
        return pickCalendarItem(app, calendar, pos);
    }

    /** Taps that day of the open calendar popup and returns it as the app sends it. */
    public static String pickCalendarDay(AppDriver app, java.time.LocalDate day) {
        com.valsano.home.view.selectdate.CalendarList calendar =
                (com.valsano.home.view.selectdate.CalendarList) app.find("calendar_list");
        int pos = 0;
        while (!String.valueOf(day.getDayOfMonth()).equals(calendar.adapter.items.get(pos).getDay())
                || !day.toString().startsWith(calendar.adapter.items.get(pos).getMonthStr())) {
            pos++;
        }
        return pickCalendarItem(app, calendar, pos);
    }

    private static String pickCalendarItem(AppDriver app, com.valsano.home.view.selectdate.CalendarList calendar, int pos) {
        calendar.recyclerView.scrollToPosition(pos);
        app.settle();
        calendar.recyclerView.findViewHolderForAdapterPosition(pos).itemView.performClick();
        app.settle();
        return calendar.adapter.items.get(pos).getMonthStr() + "-" + calendar.adapter.items.get(pos).getDay();
    }

    /** One field of each row of a reply's data list. */
    public static java.util.List<String> column(JsonObject reply, String field) {
        java.util.List<String> out = new java.util.ArrayList<>();
        JsonArray rows = reply.getAsJsonArray("data");
        for (JsonElement row : rows) {
            out.add(row.getAsJsonObject().get(field).getAsString());
        }
        return out;
    }
}
