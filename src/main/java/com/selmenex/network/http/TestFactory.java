package com.selmenex.network.http;

public class TestFactory {
}
