package com.applovin.exoplayer2.a;

import android.util.Log;

import i2.m_2;
import i2.p_2;

/**
 * Error listener of the social follow requests (the constructor's int is the network: 0 twitter, 1
 * facebook, 2 instagram); like t_2's social branch it only logs the error.
 */
public final class h_2 implements m_2 {
    public h_2(int a) {
    }

    @Override
    public final void b(p_2 apiError) {
        Log.e("social API error ", apiError + "");
    }
}
