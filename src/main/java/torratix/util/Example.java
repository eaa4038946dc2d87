/*
 * Builds ten sample tenants, gives them to the example offloader and prints each planned move with
 * its direction and VoltDB ID. IDs 1–5 start outside MySQL and IDs 6–10 start in MySQL.
 */
package torratix.util;

import java.util.ArrayList;

public class Example {
    public static void main(String[] args) {
        ArrayList<AbstractTenant> tenants = new ArrayList<>();

        for (int i = 1; i <= 5; i++) {
            tenants.add(new MyTenant(i, 20, false));
        }

        for (int i = 6; i <= 10; i++) {
            tenants.add(new MyTenant(i, 20, true));
        }

        MyOffloader offloader = new MyOffloader(tenants);

        ArrayList<OffloadTenant> offloadTenants = offloader.getOffloaderTenants();

        for (OffloadTenant tenant : offloadTenants) {
            System.out.format("%d %s %d%n"
                    , tenant.getID(), tenant.isToVoltdb() ? "To VoltDB" : "To MySQL", tenant.getVoltdbID());
        }

    }
}
