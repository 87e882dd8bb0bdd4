package app.sylelia.ui;

/**
 * Repository placeholder for BLE pen management.
 */
public final class SyleLiaManagerRepository {
}
