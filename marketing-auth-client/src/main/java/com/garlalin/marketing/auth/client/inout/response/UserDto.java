/*
 * Lombok data class declaring no fields, so it holds nothing.
 */
package com.garlalin.marketing.auth.client.inout.response;

import lombok.Data;

@Data
public class UserDto {
}
