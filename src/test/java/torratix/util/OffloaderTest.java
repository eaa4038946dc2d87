/*
 * Tests check the tenant moves that MyOffloader plans. plan() runs it over a tenant list and joins
 * each step as "id target voltdbID;" so a whole plan compares as one string. Another test captures
 * what Example.main prints.
 */
package torratix.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class OffloaderTest {
    private static String plan(MyTenant... tenants) {
        StringBuilder res = new StringBuilder();
        // The varargs are copied into an ArrayList, so the offloader gets a resizable list rather
        // than the fixed-size Arrays.asList view.
        for (OffloadTenant step : new MyOffloader(new ArrayList<>(Arrays.asList(tenants))).getOffloaderTenants()) {
            res.append(step.getID()).append(step.isToVoltdb() ? " VoltDB " : " MySQL ").append(step.getVoltdbID()).append(';');
        }
        return res.toString();
    }

    @Test
    public void examplePrintsThePlan() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Example.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // %n expands to the platform line separator, so the expected text matches on any OS.
        assertEquals(String.format("10 To VoltDB 0%n1 To MySQL -1%n9 To VoltDB 0%n2 To MySQL -1%n8 To VoltDB 0%n"
                + "3 To MySQL -1%n7 To VoltDB 0%n4 To MySQL -1%n6 To VoltDB 0%n"), buffer.toString());
    }

    @Test
    public void nothingMovesAtTheMysqlLimit() {
        // An empty string means the plan has no steps.
        assertEquals("", plan(new MyTenant(10, 20, true)));
    }

    @Test
    public void heavierVoltdbTenantStaysAndPlanStopsWithoutRoom() {
        // MySQL: 6 and 5 (workload 110 of 100); VoltDB full with 9 (heavier than 6) and 1
        assertEquals("1 MySQL -1;", plan(new MyTenant(6, 40, true), new MyTenant(5, 20, true),
                new MyTenant(9, 100, false), new MyTenant(1, 20, false)));
    }
}
