/*
 * Two-valued enum distinguishing PC from Service.
 */
package com.mireren;

public enum ComputerType {
    PC,
    Service
}
