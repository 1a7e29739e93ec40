/*
 * Immutable record whose type is a plain int, with nothing here checking that it is one of the
 * codes 1 to 5.
 */
package com.qubit.network.model;

/**
 * One passbook entry: the amount, when it happened and its type (1 mining session, 2 mining bonus,
 * 3 spin reward, 4 social follow, 5 streak bonus).
 */
public class Transaction {
    public final int amount;
    public final String dateTime;
    public final int type;

    public Transaction(int amount, String dateTime, int type) {
        this.amount = amount;
        this.dateTime = dateTime;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getType() {
        return type;
    }
}
