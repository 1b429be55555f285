package com.aditya.gstcalculator;

public final class BuildConfig {
}
