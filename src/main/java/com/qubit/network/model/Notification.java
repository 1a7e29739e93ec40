/*
 * Immutable holder for a notification's title, body and date strings, read through getters.
 */
package com.qubit.network.model;

/**
 * One entry of the notification list as the server sends it.
 */
public class Notification {
    public final String title;
    public final String body;
    public final String date;

    /**
     * The strings are stored as given, and a null is kept as null.
     */
    public Notification(String title, String body, String date, String image) {
        this.title = title;
        this.body = body;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }
}
