/*
 * Immutable ranking row whose getter names keep the field names as they stand, so getFull_name and
 * getStreak_score return full_name and streak_score.
 */
package com.qubit.network.model;

/**
 * One row of the mining streak ranking.
 */
public class Streak {
    public final int streak_score;
    public final String full_name;
    public final String date;

    public Streak(int id, int streak_score, String full_name, String date) {
        this.streak_score = streak_score;
        this.full_name = full_name;
        this.date = date;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getDate() {
        return date;
    }

    public int getStreak_score() {
        return streak_score;
    }
}
