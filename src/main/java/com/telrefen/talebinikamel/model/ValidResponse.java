package com.telrefen.talebinikamel.model;

/**
 * Body type of APIInterface.getValidResponse.
 */
public class ValidResponse {
}
