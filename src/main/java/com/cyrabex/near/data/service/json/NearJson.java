/*
 * Empty base type with no fields or methods. Models that extend it gain only this shared
 * supertype.
 */
package com.cyrabex.near.data.service.json;

public class NearJson {
}
