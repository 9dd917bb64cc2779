/*
 * Pins down PriceMath's relative change, unfilled quantity and maximum-lots arithmetic with small
 * hand-worked numbers.
 */
package com.zlw.superbroker.base.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceMathTest {

    @Test
    public void relativeChangeIsTheDifferenceOverThePrevious() {
        // (110 - 100) / 100 = 0.1, for the float overload.
        assertEquals(0.1f, PriceMath.relativeChange(110f, 100f), 1e-6f);
        assertEquals(-0.25, PriceMath.relativeChange(75.0, 100.0), 1e-9);
    }

    @Test
    public void unfilledQuantityIsFlooredAtZero() {
        assertEquals(3, PriceMath.unfilledQuantity(0, 5, 2));
        // With 5 and 7 the difference would be negative, and the result is 0.
        assertEquals(0, PriceMath.unfilledQuantity(0, 5, 7));
        assertEquals(0, PriceMath.unfilledQuantity(1, 5, 2));
        assertEquals(0, PriceMath.unfilledQuantityReverse(4, 0, 6));
        assertEquals(2, PriceMath.unfilledQuantityReverse(4, 0, 2));
    }

    @Test
    public void maxLotsChargeTheReversedLotsMarginOnly() {
        // adjusted price 100 - 0.8 * 10 = 92, margin 3, factor 1
        assertEquals(92.0, PriceMath.adjustedPrice(100, 0.2, 10), 1e-9);
        assertEquals(23, PriceMath.maxLotsForward(100, 0.2, 10, 0, 0, 10, 0, 1, 3));
        // 10 lots sold to reverse: (92 - 30) / 4 = 15 more, 25 in all
        assertEquals(25, PriceMath.maxLotsForward(100, 0.2, 10, 0, 0, 0, 10, 1, 3));
        // The reverse case, with the 10 lots in the other argument, gives the same 25 as the
        // forward case with 10 lots sold to reverse.
        assertEquals(25, PriceMath.maxLotsReverse(100, 0.2, 10, 0, 0, 10, 0, 1, 3));
        // funds at margin alone cover fewer lots than are to be reversed
        assertEquals(3, PriceMath.maxLotsReverse(100, 0.2, 10, 0, 0, 40, 0, 1, 30));
    }
}
