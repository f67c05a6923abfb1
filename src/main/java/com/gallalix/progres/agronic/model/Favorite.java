/*
 * Holds a favorite entry with a day number, a time string, a description and an int confirmation
 * flag.
 */
package com.gallalix.progres.agronic.model;

public class Favorite {

    private int day;
    private String time;
    private String description;
    private int confirmed;

    public Favorite(int day, String time, String description, int confirmed) {
        this.day = day;
        this.time = time;
        this.description = description;
        this.confirmed = confirmed;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getConfirmada() {
        return confirmed;
    }

    public void setConfirmada(int confirmada) {
        this.confirmed = confirmada;
    }

    public int getDay() {
        return day;
    }

    /**
     * Splits the stored time on colons and keeps the first two parts only when there are at least
     * three. For example, 08:30:00 gives 08:30, while 08:30 has only two parts and gives ---. A
     * null time makes split throw.
     */
    public String getTime() {
        String[] hour = time.split(":");
        if(hour != null && hour.length >= 3) {
            return String.format("%s:%s", hour[0], hour[1]);
        } else {
            return "---";
        }
    }

    public String getDescription() {
        return description;
    }
}
