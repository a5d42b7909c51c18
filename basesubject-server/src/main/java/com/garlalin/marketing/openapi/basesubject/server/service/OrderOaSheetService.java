/*
 * Looks up an OA order sheet by order id and fills a response with its header fields, product
 * lines and a derived state. queryOaSheetOrder tries the repository bound as repository1 first and
 * falls back to repository2. It passes a type tag so that getProduct resolves product codes from
 * the same repository the sheet came from. getData builds the response, and getProduct supplies
 * the PRODUCT_ID to EASNO map that getData needs.
 */
package com.garlalin.marketing.openapi.basesubject.server.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.jdbc.core.Repository;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.OrderOaSheetRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.OrderOaSheetResponse;
import com.garlalin.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class OrderOaSheetService {
	@Autowired
    @Qualifier("repository1")
    private Repository repository1;
	
	@Autowired
    @Qualifier("repository2")
    private Repository repository2;
	
   public void queryOaSheetOrder(BaseRequest<OrderOaSheetRequest> req,BaseResponse<OrderOaSheetResponse> res){
	   String orderId=req.getRequest().getOrderId();
	   // Seq stays '-1' when neither repository has a head sheet for the order; getData sets it to
	   // '1' on success.
	   res.setSeq("-1");
	    List<Object> args=new ArrayList<>();
	    args.add(orderId);
	    List<Map> ls=repository1.selectList("select * from CX_AWK_OA_HEAD_SHEET where STOREID=? ",args,Map.class);
	    if(ls.size()>0){
	    	// Only the first matching head row is used; its ROW_ID links the item rows through
	    	// P_ID.
	    	Map map=ls.get(0);
	    	List<Object> itemArgs=new ArrayList<>();
	    	itemArgs.add(map.get("ROW_ID"));
	    	List<Map> list=repository1.selectList("select * from CX_AWK_OA_ITEM_SHEET where P_ID=? ",itemArgs,Map.class);
	    	getData(res,map,list,"yy");
	    }else{
	    	ls=repository2.selectList("select * from CX_AWK_OA_HEAD_SHEET where STOREID=? ",args,Map.class);
	    	if(ls.size()>0){
		    	Map map=ls.get(0);
		    	List<Object> itemArgs=new ArrayList<>();
		    	itemArgs.add(map.get("ROW_ID"));
		    	List<Map> list=repository2.selectList("select * from CX_AWK_OA_ITEM_SHEET where P_ID=? ",itemArgs,Map.class);
		    	getData(res,map,list,"yxy");
	    	}
	    }   
   }
   
   public void getData(BaseResponse<OrderOaSheetResponse> res,Map map,List<Map> list,String type){
	    ArrayList<HashMap<String, Object>> productLines = new ArrayList<>();
	    HashMap<String, String> product = getProduct(list,type);
	    for (Map mp : list) {
	        HashMap<String,Object> hashMap = new HashMap<>();
	        // Items whose PRODUCT_ID has no row in the product view get a null productId.
	        hashMap.put("productId",product.get(mp.get("PRODUCT_ID")));
	        hashMap.put("batch",mp.get("BATCH_NUM"));
	        hashMap.put("size",mp.get("PRODUCT_NUMBER"));
	        productLines.add(hashMap);
	    }
	    OrderOaSheetResponse oaSheetApprovedResponse = new OrderOaSheetResponse();
	    oaSheetApprovedResponse.setProducts(productLines);
	    oaSheetApprovedResponse.setOrgId((String) map.get("TENANTID"));
	    oaSheetApprovedResponse.setApplyerId((String) map.get("APPLYER_ID"));
	    oaSheetApprovedResponse.setSupplierId((String) map.get("SUPPLIER_ID"));
	    oaSheetApprovedResponse.setSubDate(DateUtils.formartDate((Date)map.get("DT"),"yyyy-MM-dd HH:mm:ss"));
	    String claimStatus=map.get("CLAIM_STATUS")==null?"":map.get("CLAIM_STATUS").toString();
	    String shippingOrderNo=map.get("TCBH_SHIPPING_ORDER")==null?"":map.get("TCBH_SHIPPING_ORDER").toString();
	    oaSheetApprovedResponse.setEasId(shippingOrderNo);
	    String status=map.get("STATUS")==null?"":map.get("STATUS").toString();
	    
	    // State is decided in order: claim status '0' or '否' gives '2'; otherwise a shipping order
	    // number longer than one character gives '4'; otherwise STATUS '1' gives '3'; otherwise
	    // the state is '1'. Example: claim '1', no shipping order and status '1' yield '3'.
	    if("0".equals(claimStatus)||"否".equals(claimStatus)){
	    	 oaSheetApprovedResponse.setState("2");
	    }else{
	    	if(shippingOrderNo.length()>1){
	    		oaSheetApprovedResponse.setState("4");
		    }else{
		    	if("1".equals(status)){
		    		oaSheetApprovedResponse.setState("3");
		    	}else{
		    		oaSheetApprovedResponse.setState("1");
		    	}
		    }
	    }
	   
	    oaSheetApprovedResponse.setType((String)map.get("STORETYPE"));
	    oaSheetApprovedResponse.setOrderId((String)map.get("STOREID"));
	    res.setData(oaSheetApprovedResponse);
	    res.setSeq("1");
   }
   
   /**
    * Builds one placeholder per item, so three items give 'row_id in(?,?,?)', then queries
    * CX_AWK_PRODLIST_VIEW in repository1 for type 'yy' or in repository2 for any other type; a
    * null PRODUCT_ID is sent as an empty string.
    */
   private HashMap<String, String>  getProduct(List<Map> list,String type){
	   HashMap<String, String >  map = new HashMap<String, String>();
	    StringBuffer sb=new StringBuffer();
	    List<Object> args=new ArrayList<>();
	    for (Map mp : list) {
	        String pid=mp.get("PRODUCT_ID")==null?"":mp.get("PRODUCT_ID").toString();
	        sb.append("?,");
	        args.add(pid);
	    }
	    String placeholders="";
	    // With no items the empty map is returned before querying, since 'in()' with no values is
	    // not valid SQL.
	    if(sb.toString().length()<1)
	        return map;
	    		placeholders=sb.toString().substring(0,sb.toString().length()-1);
	    if("yy".equals(type)){
	    	 List<Map> ls=repository1.selectList("select * from CX_AWK_PRODLIST_VIEW where row_id in("+placeholders+") ",args,Map.class);
	 	    for(Map row : ls){
	 	    	String rid=(String)row.get("ROW_ID");
	 	    	String eid=(String)row.get("EASNO");
	 	    	// If the view returns the same ROW_ID more than once, the later EASNO wins.
	 	    	map.put(rid, eid);
	 	    }
	    }else{
	    	 List<Map> ls=repository2.selectList("select * from CX_AWK_PRODLIST_VIEW where row_id in("+placeholders+") ",args,Map.class);
		 	    for(Map row : ls){
		 	    	String rid=(String)row.get("ROW_ID");
		 	    	String eid=(String)row.get("EASNO");
		 	    	map.put(rid, eid);
		 	    }
	    }
       
        return map;
    }
}
