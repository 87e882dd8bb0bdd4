/*
 * Declares an empty public class that holds no state or behavior.
 */
package app.ble.agent;

public class OperationTypeMap {

}
