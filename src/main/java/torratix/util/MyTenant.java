/*
 * Sample tenant with a fixed size and a single location flag, so exactly one of the two ahead
 * checks returns true.
 */
package torratix.util;

class MyTenant implements AbstractTenant {
    private final int mID;
    private final int mDataSize;

    private boolean mIsInMysql;

    public MyTenant(int ID, int dataSize, boolean isInMysql) {
        mID = ID;
        mDataSize = dataSize;
        mIsInMysql = isInMysql;
    }

    @Override
    public int getDataSize() {
        return mDataSize;
    }

    @Override
    public int getWorkloadAhead() {
        // Workload is derived from the ID, so ID 7 gives 70 and higher IDs are always busier.
        return mID * 10;
    }

    @Override
    public boolean isInVoltdbAhead() {
        return !mIsInMysql;
    }

    @Override
    public boolean isInMysqlAhead() {
        return mIsInMysql;
    }

    @Override
    public int getID() {
        return mID;
    }
}
