/*
 * Immutable value object whose getters only return the final fields.
 */
package com.qubit.network.model;

/**
 * One reward row of the mine-more and streak-reward lists: the days needed, the coins it pays and
 * whether it was already claimed.
 */
public class MineMore {
    public final int id;
    public final int days;
    public final int coins;
    public final boolean status;

    /**
     * Values are stored as given with no range check, so zero or negative days and coins pass
     * through.
     */
    public MineMore(int id, int days, int coins, boolean status) {
        this.id = id;
        this.days = days;
        this.coins = coins;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getDays() {
        return days;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isStatus() {
        return status;
    }
}
