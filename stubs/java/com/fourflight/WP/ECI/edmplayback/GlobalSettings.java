// Stand-in for the host application's operator screen settings, as the screen writes them (Gson JSON
// in WP_SETTINGS.DATA): {"settings": [viewer 0, .., viewer 3]}, each viewer
// {"sel_rad": .., "byp_status": .., "sel_met_rad": .., "mbyp_flag": .., "actual_offc": {"x": .., "y": ..}}.
// Fields left out of the JSON keep their empty values.
package com.fourflight.WP.ECI.edmplayback;

public class GlobalSettings {

    /** The settings of one viewer. */
    public static class ViewerSettings {

        private byte sel_rad;
        private byte byp_status;
        private byte sel_met_rad;
        private byte mbyp_flag;
        private SUP_dpsmg_offc actual_offc = new SUP_dpsmg_offc();

        public byte getSel_rad() {
            return sel_rad;
        }

        public byte getByp_status() {
            return byp_status;
        }

        public byte getSel_met_rad() {
            return sel_met_rad;
        }

        public byte getMbyp_flag() {
            return mbyp_flag;
        }

        public SUP_dpsmg_offc getActual_offc() {
            return actual_offc;
        }
    }

    private ViewerSettings[] settings = {
            new ViewerSettings(), new ViewerSettings(), new ViewerSettings(), new ViewerSettings() };

    /** The settings of viewer index (0..3). */
    public ViewerSettings getSettings(byte index) {
        return settings[index];
    }
}
