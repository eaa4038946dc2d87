package torratix.util;

public interface AbstractTenant extends Comparable<AbstractTenant> {
    int getDataSize();

    int getWorkloadAhead();

    boolean isInVoltdbAhead();

    boolean isInMysqlAhead();

    int getID();

    // Heaviest workload ahead first: Offloader offloads from the front and writes back from the end
    @Override
    default int compareTo(AbstractTenant other) {
        // Arguments are swapped to sort descending; Integer.compare avoids the overflow that
        // subtracting could cause.
        return Integer.compare(other.getWorkloadAhead(), getWorkloadAhead());
    }
}
