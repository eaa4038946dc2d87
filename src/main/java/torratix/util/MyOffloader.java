/*
 * Offloader with fixed settings: a MySQL workload limit of 100, a VoltDB capacity of 120, and
 * VoltDB ID 0 for every moved tenant.
 */
package torratix.util;

import java.util.ArrayList;

class MyOffloader extends Offloader {
    public MyOffloader(ArrayList<AbstractTenant> tenants) {
        super(tenants);
    }

    @Override
    public int getWorkloadLimitInMysql() {
        return 100;
    }

    @Override
    public int getTotSpaceInVoltdb() {
        return 120;
    }

    @Override
    public int getNewVoltdbIDForTenant(int tenantID) {
        return 0;
    }
}
