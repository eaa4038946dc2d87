/*
 * Immutable record of one planned move: the tenant ID, its direction (to VoltDB or back to MySQL),
 * and its VoltDB ID, which is -1 for write-backs.
 */
package torratix.util;

public class OffloadTenant {
    private final int mID;
    private final boolean mToVoltdb;
    private final int mVoltdbID;

    public OffloadTenant(int ID, boolean toVoltdb, int voltdbID) {
        mID = ID;
        mToVoltdb = toVoltdb;
        mVoltdbID = voltdbID;
    }

    public int getID() {
        return mID;
    }

    public boolean isToVoltdb() {
        return mToVoltdb;
    }

    public int getVoltdbID() {
        return mVoltdbID;
    }
}
