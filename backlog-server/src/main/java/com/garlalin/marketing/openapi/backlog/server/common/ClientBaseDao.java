/*
 * Runs SQL through a remote client rather than a local connection. Each query or statement is
 * packed into a BaseRequest map with the keys sql and args, plus page and pageShow for paging. The
 * map goes to YYClient or YXYClient, and the returned row maps are turned into beans by
 * reflection. Entity saves and updates build their SQL from the class's @Table, @Column and @Id
 * annotations and go through execute, which throws on a non-zero response code. Reads convert rows
 * via toBeanList or toBean, unless the caller asks for Map or HashMap.
 */
package com.garlalin.marketing.openapi.backlog.server.common;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import com.garlalin.marketing.auth.client.service.YXYClient;
import com.garlalin.marketing.auth.client.service.YYClient;
import com.garlalin.msyxy.common.dto.Page;
import com.garlalin.util.DateUtils;
import com.garlalin.util.Jsons;
import com.garlalin.util.UUIDUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;

public class ClientBaseDao {

	/**
	 * Set only by the YXYClient constructor and otherwise null.
	 */
	private YXYClient yxyClient;

	/**
	 * Set only by the YYClient constructor; every routing check tests this field first, so a
	 * non-null yyClient always takes the call.
	 */
	private YYClient yyClient;

	public ClientBaseDao(YXYClient yxyClient) {
		this.yxyClient = yxyClient;
	}

	public ClientBaseDao(YYClient yyClient) {
		this.yyClient = yyClient;
	}

	/**
	 * Sends the query to the one client this instance holds and returns its rows; args is left out
	 * of the request when null or empty rather than sent as an empty list.
	 */
	public <T> List<T> selectList(String sql, List<Object> args, Class<T> clazz) {
		BaseRequest<Map<String, Object>> baseRequest = new BaseRequest<Map<String, Object>>();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("sql", sql);
		if (args != null && args.size() > 0) {
			hashMap.put("args", args);
		}
		baseRequest.setRequest(hashMap);
		BaseResponse<List<Map<String, Object>>> response = new BaseResponse<List<Map<String, Object>>>();
		if (yyClient != null)
			response = yyClient.selectList(baseRequest);
		else
			response = yxyClient.selectList(baseRequest);

		// Exact class names are compared, so only Map.class or HashMap.class get the raw rows;
		// asking for LinkedHashMap or any other type goes through bean conversion.
		if (!clazz.getName().equals(Map.class.getName()) && !clazz.getName().equals(HashMap.class.getName())) {
			List<Map<String, Object>> list = response.getData();
			return toBeanList(list, clazz);
		} else {
			return (List<T>) response.getData();
		}
	}

	/**
	 * Unlike the other reads this calls yxyClient alone, so it needs an instance built with the
	 * YXYClient constructor.
	 */
	public <T> List<T> selectMiddleDataList(String sql, List<Object> args, Class<T> clazz) {
		BaseRequest<Map<String, Object>> baseRequest = new BaseRequest<Map<String, Object>>();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("sql", sql);
		if (args != null && args.size() > 0) {
			hashMap.put("args", args);
		}
		baseRequest.setRequest(hashMap);
		BaseResponse<List<Map<String, Object>>> response = new BaseResponse<List<Map<String, Object>>>();
		response = yxyClient.selectMiddleDataList(baseRequest);
		if (!clazz.getName().equals(Map.class.getName()) && !clazz.getName().equals(HashMap.class.getName())) {
			List<Map<String, Object>> list = response.getData();
			return toBeanList(list, clazz);
		} else {
			return (List<T>) response.getData();
		}
	}

	/**
	 * page and showPage are passed on unchanged as page and pageShow, and the server does the
	 * paging, so the rows arrive already limited to one page.
	 */
	public <T> Page findByPage(String sql, List<Object> args, int page, int showPage, Class<T> clazz) {
		BaseRequest<Map<String, Object>> baseRequest = new BaseRequest<Map<String, Object>>();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("sql", sql);
		hashMap.put("page", page);
		hashMap.put("pageShow", showPage);
		if (args != null && args.size() > 0)
			hashMap.put("args", args);
		baseRequest.setRequest(hashMap);
		BaseResponse<List<Map<String, Object>>> findByPage = new BaseResponse<>();
		if (yyClient != null)
			findByPage = yyClient.findByPage(baseRequest);
		else
			findByPage = yxyClient.findByPage(baseRequest);
		// the total row count comes back as JSON in the response's seq field
		HashMap<String, Object> bean = (HashMap<String, Object>) Jsons.toBean(findByPage.getSeq(), Map.class);
		if (!clazz.getName().equals(Map.class.getName()) && !clazz.getName().equals(HashMap.class.getName())) {
			List<Map<String, Object>> data = findByPage.getData();
			List<T> beans = toBeanList(data, clazz);
			// The second Page argument is the number of rows actually converted, not showPage: if
			// 3 rows come back and seq is {"count":23}, the Page is built with 3 and 23.
			return new Page(page, beans.size(), (Integer) bean.get("count"), beans);
		} else {
			return new Page(page, findByPage.getData().size(), (Integer) bean.get("count"),
					findByPage.getData());
		}
	}

	/**
	 * All writes from updateEntity and saveEntity end here, so any non-zero code stops them with a
	 * RuntimeException carrying the server message.
	 */
	public void execute(String sql, List<Object> args) {
		BaseRequest<Map<String, Object>> baseRequest = new BaseRequest<Map<String, Object>>();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("sql", sql);
		if (args != null && args.size() > 0) {
			hashMap.put("args", args);
		}
		baseRequest.setRequest(hashMap);
		BaseResponse<List<Map<String, Object>>> response;
		if (yyClient != null)
			response = yyClient.execute(baseRequest);
		else
			response = yxyClient.execute(baseRequest);
		// A write that the CRM refused, or that the fallback answered, is not taken for done.
		if (response.getCode() != 0) {
			throw new RuntimeException("execute failed: " + response.getMessage());
		}
	}

	/**
	 * Runs a statement with no bind values; the request then has no args key.
	 */
	public void execute(String sql) {
		execute(sql, null);
	}

	public void updateEntity(Object obj) {
		StringBuffer sql = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		String key_name = null;
		Object key_val = null;
		Table annotation = obj.getClass().getAnnotation(Table.class);
		String name = annotation.name();
		sql.append("update " + name + " set ");
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			Column column = field.getAnnotation(Column.class);
			if (column == null) {
				continue;
			}
			Id id = field.getAnnotation(Id.class);
			if (id != null && key_name == null) {
				key_name = column.name();
				key_val = getFieldValueByName(field.getName(), obj);
				continue;
			}
			Object object = getFieldValueByName(field.getName(), obj);
			if (object != null) {
				try {
					// Date fields are bound as a formatted string and turned back into a date by
					// to_date in the SQL; if the type lookup throws, the field falls through to a
					// plain ? binding.
					Class type = PropertyUtils.getPropertyType(obj, field.getName());
					if ("class java.util.Date".equals(type.toString())) {
						sql.append(column.name() + "=to_date(?,'yyyy-MM-dd HH24:mi:ss')" + ",");
						Date date = (Date) object;
						String formartDate = DateUtils.formartDate(date, "yyyy-MM-dd HH:mm:ss");
						args.add(formartDate);
						continue;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				sql.append(column.name() + "=?" + ",");
				args.add(object);
			}

		}
		// Without an @Id column there is no where clause, so nothing is sent.
		if (key_name == null) {
			return;
		}
		// Drops the trailing comma left by the last set clause before adding the key condition.
		String sqls = sql.toString().substring(0, sql.toString().length() - 1) + " where " + key_name + "=?";
		args.add(key_val);
		execute(sqls, args);
	}

	/**
	 * Each entity is sent as its own statement; a failure throws from execute and skips the
	 * remaining entries, while earlier ones have already run.
	 */
	public void batchUpdateEntity(List<?> list) {
		for (int i = 0; i < list.size(); i++) {
			Object object = list.get(i);
			updateEntity(object);
		}
	}

	/**
	 * Reads a field through its getter, e.g. userName calls getUserName(). Any failure, such as no
	 * public getter by that name, is printed and yields null, which callers treat as an unset
	 * field.
	 */
	private Object getFieldValueByName(String fieldName, Object o) {
		try {
			String firstLetter = fieldName.substring(0, 1).toUpperCase();
			String getter = "get" + firstLetter + fieldName.substring(1);
			Method method = o.getClass().getMethod(getter);
			return method.invoke(o);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each target needs a public no-argument constructor; a row that fails to instantiate is
	 * printed and dropped, so the result can be shorter than the input.
	 */
	private <T> List<T> toBeanList(List<Map<String, Object>> list, Class<T> clazz) {
		List<T> beans = new ArrayList<T>();

		for (int i = 0; i < list.size(); i++) {
			try {
				Map<String, Object> map = list.get(i);
				T object = (T) Class.forName(clazz.getName()).newInstance();
				toBean(map, object);
				beans.add(object);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return beans;
	}

	private Object toBean(Map<String, Object> map, Object obj) {
		Iterator it = map.keySet().iterator();
		while (it.hasNext()) {
			String name = it.next().toString();
			if (map.get(name) == null) {
				continue;
			}
			// Every value is turned into a string first and converted back to the property type by
			// ConvertUtils.
			String value = map.get(name).toString();
			try {
				// map a database column name to the field carrying it in @Column
				Field[] fields = obj.getClass().getDeclaredFields();
				for (Field field : fields) {
					Column column = field.getAnnotation(Column.class);
					if (column != null) {
						String name_db = column.name();
						if (name.equals(name_db)) {
							name = field.getName();
						}
					}
				}
				Class type = PropertyUtils.getPropertyType(obj, name);
				if (type != null) {
					// Date columns are expected as epoch milliseconds, so a value of "1000"
					// becomes new Date(1000); a non-numeric value throws and leaves the property
					// unset.
					if ("class java.util.Date".equals(type.toString())) {
						PropertyUtils.setProperty(obj, name,
								ConvertUtils.convert(new Date(Long.parseLong(value)), type));
					} else {

						PropertyUtils.setProperty(obj, name, ConvertUtils.convert(value, type));
					}
				}
			} catch (Exception ex) {
				// A failed property only skips that key; the rest of the row is still copied.
				ex.printStackTrace();
			}
		}
		return obj;
	}

	/**
	 * Same column-to-property copy as the two-argument toBean, returning obj cast to the requested
	 * type.
	 */
	private <T> T toBean(Map<String, Object> map, Object obj, Class<T> clazz) {
		Iterator it = map.keySet().iterator();
		while (it.hasNext()) {
			String name = it.next().toString();
			if (map.get(name) == null) {
				continue;
			}
			String value = map.get(name).toString();
			try {
				Field[] fields = obj.getClass().getDeclaredFields();
				for (Field field : fields) {
					Column column = field.getAnnotation(Column.class);
					if (column != null) {
						String name_db = column.name();
						if (name.equals(name_db)) {
							name = field.getName();
						}
					}
				}
				Class type = PropertyUtils.getPropertyType(obj, name);
				if (type != null) {
					if ("class java.util.Date".equals(type.toString())) {
						PropertyUtils.setProperty(obj, name,
								ConvertUtils.convert(new Date(Long.parseLong(value)), type));
					} else {

						PropertyUtils.setProperty(obj, name, ConvertUtils.convert(value, type));
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return (T) obj;
	}

	/**
	 * Uses the list endpoint and keeps only the first row; returns null when no row comes back or
	 * the bean cannot be built.
	 */
	public <T> T selectOne(String sql, List<String> args, Class<T> clazz) {
		BaseRequest<Map<String, Object>> baseRequest = new BaseRequest<Map<String, Object>>();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("sql", sql);
		if (args != null && args.size() > 0) {
			hashMap.put("args", args);
		}
		baseRequest.setRequest(hashMap);
		BaseResponse<List<Map<String, Object>>> response = new BaseResponse<List<Map<String, Object>>>();
		if (yyClient != null)
			response = yyClient.selectList(baseRequest);
		else
			response = yxyClient.selectList(baseRequest);

		if (!clazz.getName().equals(Map.class.getName()) && !clazz.getName().equals(HashMap.class.getName())) {
			List<Map<String, Object>> list = response.getData();
			if (list == null || list.size() == 0) {
				return null;
			}
			try {
				Map<String, Object> map = list.get(0);
				T object = (T) Class.forName(clazz.getName()).newInstance();
				toBean(map, object);
				return object;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} else {
			if (response.getData() == null || response.getData().size() == 0) {
				return null;
			}
			Map<String, Object> map = response.getData().get(0);
			return (T) map;
		}
	}

	/**
	 * As with batchUpdateEntity, there is one insert per entity, and the loop stops at the first
	 * execute that throws.
	 */
	public void batchSaveEntity(List<?> list) {
		for (int i = 0; i < list.size(); i++) {
			Object object = list.get(i);
			saveEntity(object);
		}
	}

	public void saveEntity(Object obj) {
		StringBuffer sql = new StringBuffer();
		StringBuffer values = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		String key_name = null;
		Object key_val = null;
		Table annotation = obj.getClass().getAnnotation(Table.class);
		String name = annotation.name();
		sql.append("insert into " + name + "(");
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			Column column = field.getAnnotation(Column.class);
			if (column == null) {
				continue;
			}
			Id id = field.getAnnotation(Id.class);
			if (id != null && key_name == null) {
				key_name = column.name();
				key_val = getFieldValueByName(field.getName(), obj);
				if (key_val == null) {
					// A missing key is filled with a generated id for the insert only; the
					// object's field is not updated, so the caller does not see the new id.
					key_val = UUIDUtils.getId();
				}
				sql.append(column.name() + ",");
				values.append("?" + ",");
				args.add(key_val);
				continue;
			}
			Object object = getFieldValueByName(field.getName(), obj);
			if (object != null) {
				try {
					Class type = PropertyUtils.getPropertyType(obj, field.getName());
					if ("class java.util.Date".equals(type.toString())) {
						sql.append(column.name() + ",");
						values.append("to_date(?,'yyyy-MM-dd HH24:mi:ss')" + ",");
						Date date = (Date) object;

						String formartDate = DateUtils.formartDate(date, "yyyy-MM-dd HH:mm:ss");
						args.add(formartDate);
						continue;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				sql.append(column.name() + ",");
				values.append("?" + ",");
				args.add(object);
			}

		}
		// Classes without an @Id column are not inserted at all.
		if (key_name == null) {
			return;
		}
		// Both buffers end with a comma, trimmed here: fields id and name declared in that order
		// give insert into t(id,name) values(?,?).
		String sqls = sql.toString().substring(0, sql.toString().length() - 1) + ") values("
				+ values.toString().substring(0, values.toString().length() - 1) + ")";
		execute(sqls, args);
	}

	public <T> T selectById(String id, Class<T> clazz) {
		ArrayList<String> args = new ArrayList<>();
		args.add(id);
		Table annotation = clazz.getAnnotation(Table.class);
		String name = annotation.name();
		String key_name = "row_id";
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			Column column = field.getAnnotation(Column.class);
			Id key = field.getAnnotation(Id.class);
			if (key != null) {
				key_name = column.name();
				break;
			}
		}
		return selectOne("select * from " + name + " where " + key_name + "=?", args, clazz);
	}
}
