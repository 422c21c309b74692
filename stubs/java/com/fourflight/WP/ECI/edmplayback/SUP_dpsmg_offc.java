// Stand-in for the host application's viewer offset record (part of GlobalSettings, Gson JSON
// {"x": .., "y": ..}).
package com.fourflight.WP.ECI.edmplayback;

public class SUP_dpsmg_offc {

    private short x;
    private short y;

    public short getX() {
        return x;
    }

    public short getY() {
        return y;
    }
}
