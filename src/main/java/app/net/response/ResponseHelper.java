/*
 * Declares an empty public class that has no fields or methods.
 */
package app.net.response;

public class ResponseHelper {

}
