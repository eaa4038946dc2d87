/*
 * Plans tenant moves between MySQL and VoltDB for the tenant list given at construction.
 * getOffloaderTenants splits tenants by projected location and totals MySQL workload and VoltDB
 * space use. If MySQL workload exceeds the subclass limit, it moves MySQL tenants to VoltDB in
 * sorted order and writes VoltDB tenants back when space runs short. Subclasses supply the limit,
 * the VoltDB capacity and each moved tenant's VoltDB ID.
 */
package torratix.util;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class Offloader {
    /**
     * Kept by reference, so the list's current contents are read each time a plan is built.
     */
    private final ArrayList<AbstractTenant> mTenants;

    public Offloader(ArrayList<AbstractTenant> tenants) {
        mTenants = tenants;
    }

    public ArrayList<OffloadTenant> getOffloaderTenants() {
        int workloadLimitInMysql = getWorkloadLimitInMysql();
        AbstractTenant[] tenantsInMysqlAhead = findTenantsInMysqlAhead();
        AbstractTenant[] tenantsInVoltdbAhead = findTenantsInVoltdbAhead();

        int workloadInMysqlAhead = getWorkloadAhead(tenantsInMysqlAhead);
        int availableSpaceInVoltdbAhead = getTotSpaceInVoltdb() - getSpace(tenantsInVoltdbAhead);

        // With the example's data, MySQL workload is 60+70+80+90+100=400 against a limit of 100,
        // giving -300, so 300 must be offloaded. VoltDB has 120-5*20=20 free.
        int freeWorkloadInMysqlAhead = workloadLimitInMysql - workloadInMysqlAhead;

        ArrayList<OffloadTenant> results = new ArrayList<>();

        // When MySQL is within its limit, no moves are planned and an empty list is returned.
        if (freeWorkloadInMysqlAhead < 0) {
            // Both arrays use AbstractTenant's natural ordering. Offload candidates are taken from
            // the front, and write-back candidates from the back through j.
            Arrays.sort(tenantsInMysqlAhead);
            Arrays.sort(tenantsInVoltdbAhead);
            int workloadNeedToOffload = -freeWorkloadInMysqlAhead;
            // j only moves downward across all offload candidates, so each VoltDB tenant is
            // considered for write-back at most once.
            int j = tenantsInVoltdbAhead.length - 1;

            for (int i = 0; i < tenantsInMysqlAhead.length && workloadNeedToOffload > 0; ++i) {
                AbstractTenant tenantToOffload = tenantsInMysqlAhead[i];

                // Write tenants back from VoltDB until there is room for the tenant to offload
                while (availableSpaceInVoltdbAhead < tenantToOffload.getDataSize() && j >= 0) {
                    AbstractTenant tenantToWriteBack = tenantsInVoltdbAhead[j];

                    // A VoltDB tenant busier than the candidate is skipped for good, because
                    // writing it back would add more MySQL workload than offloading the candidate
                    // removes.
                    if (tenantToWriteBack.getWorkloadAhead() > tenantToOffload.getWorkloadAhead()) {
                        --j;
                        continue;
                    }

                    results.add(new OffloadTenant(tenantToWriteBack.getID(), false, -1));
                    availableSpaceInVoltdbAhead += tenantToWriteBack.getDataSize();
                    // A written-back tenant returns its workload to MySQL, so the amount still to
                    // offload grows by that workload.
                    workloadNeedToOffload += tenantToWriteBack.getWorkloadAhead();

                    --j;
                }

                // If write-back candidates ran out before enough space was freed, planning stops
                // here. Later candidates are not tried, and write-backs already added stay in the
                // results.
                if (availableSpaceInVoltdbAhead < tenantToOffload.getDataSize()) {
                    break;
                }

                // Requested only once the tenant is certain to move.
                int voltdbID = getNewVoltdbIDForTenant(tenantToOffload.getID());

                results.add(new OffloadTenant(tenantToOffload.getID(), true, voltdbID));
                workloadNeedToOffload -= tenantToOffload.getWorkloadAhead();
                // Example: with 20 free, a size-20 candidate fits without any write-back and
                // leaves 0 free for the next candidate.
                availableSpaceInVoltdbAhead -= tenantToOffload.getDataSize();
            }
        }

        return results;
    }

    private AbstractTenant[] findTenantsInMysqlAhead() {
        ArrayList<AbstractTenant> list = new ArrayList<>();

        for (AbstractTenant tenant : mTenants) {
            if (tenant.isInMysqlAhead())
                list.add(tenant);
        }

        // Copying into a fresh array lets it be sorted in place without reordering mTenants.
        AbstractTenant[] res = new AbstractTenant[list.size()];
        list.toArray(res);

        return res;
    }

    private AbstractTenant[] findTenantsInVoltdbAhead() {
        ArrayList<AbstractTenant> list = new ArrayList<>();

        for (AbstractTenant tenant : mTenants) {
            if (tenant.isInVoltdbAhead())
                list.add(tenant);
        }

        AbstractTenant[] res = new AbstractTenant[list.size()];
        list.toArray(res);

        return res;
    }

    /**
     * Returns 0 for an empty array. With no MySQL tenants, the free workload equals the limit.
     */
    private int getWorkloadAhead(AbstractTenant[] tenants) {
        int res = 0;

        for (int i = 0; i < tenants.length; ++i)
            res += tenants[i].getWorkloadAhead();

        return res;
    }

    private int getSpace(AbstractTenant[] tenants) {
        int res = 0;

        for (int i = 0; i < tenants.length; ++i)
            res += tenants[i].getDataSize();

        return res;
    }

    public abstract int getWorkloadLimitInMysql();

    public abstract int getTotSpaceInVoltdb();

    public abstract int getNewVoltdbIDForTenant(int tenantID);
}
