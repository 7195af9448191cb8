/*
 * Declares an empty class with no fields or methods.
 */
package com.fensano.pocketmoneystrategy.service;

public class LocationService {
}
