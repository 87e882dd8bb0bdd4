/*
 * Carries no fields or methods; the RetrofitClient constructor that takes it ignores the value.
 */
package app.net;

public class NetworkOptions {
}
