/*
 * Tenant query filter holding lists of city codes and brand-side values, serializable for
 * transport, with Lombok-generated accessors.
 */
package com.garlalin.marketing.auth.client.inout.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "QueryUserRequest", description = "查询租户：QueryUserRequest")
@Data
public class QueryTenantRequest implements Serializable {
    /**
     * No default is assigned, so either list stays null until set.
     */
    @ApiModelProperty(value = "城市编码集合", notes = "城市编码集合")
    private List<String> cityCodes;

    @ApiModelProperty(value = "品牌方集合", notes = "品牌方集合")
    private List<String> brandSizeList;

}
