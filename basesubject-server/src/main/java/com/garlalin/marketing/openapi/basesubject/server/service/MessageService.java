/*
 * Serves tenant-scoped announcements and notices and tracks per-user read state, all through the
 * repository bound as repository3. queryMessageList selects active messages, then fills each row's
 * body, the creator's full name and the caller's read status. updateMessage marks one message as
 * read by updating or inserting a plt_message_read row. Both methods map the caller's employee id
 * and tenant to a plt_user row through findUserInfoEntity. Read rows are keyed by tenant, message
 * and that user id in MESSAGE_TO.
 */
package com.garlalin.marketing.openapi.basesubject.server.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.jdbc.core.Repository;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.MessageRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.MessageResponse;
import com.garlalin.marketing.openapi.basesubject.server.entity.MessageBodyEntity;
import com.garlalin.marketing.openapi.basesubject.server.entity.MessageEntity;
import com.garlalin.marketing.openapi.basesubject.server.entity.MessageReadEntity;
import com.garlalin.marketing.openapi.basesubject.server.entity.UserInfoEntity;
import com.garlalin.util.Beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MessageService {

	@Autowired
	@Qualifier("repository3")
	private Repository repository3;

	/**
	 * Returns only messages with MESSAGE_STATUS '2' that belong to a joined business group and the
	 * request tenant; messageId, groupName and messageTitle narrow the query only when non-empty,
	 * each adding its placeholder and argument in step.
	 */
	public BaseResponse<List<MessageResponse>> queryMessageList(BaseRequest<MessageRequest> request) {
		List<Object> args = new ArrayList();
		StringBuilder sql = new StringBuilder(
				" select pm.* from plt_message pm, plt_business_group pbg where pm.GROUP_ID = pbg.GROUP_ID and pm.MESSAGE_STATUS = '2' ");
		sql.append(" and pm.TENANT_ID = ? ");
		args.add(request.getRequest().getTenantId());
		// A null START_TIME or END_TIME is replaced by a value just before or after now(), so a
		// missing bound leaves that side of the window open.
		sql.append(" and now() BETWEEN IFNULL(pm.START_TIME, now() - 1) AND IFNULL(pm.END_TIME, now() + 1) ");

		if (Beans.isNotEmpty(request.getRequest().getMessageId())) {
			sql.append(" and pm.MESSAGE_ID = ? ");
			args.add(request.getRequest().getMessageId());
		}

		if (Beans.isNotEmpty(request.getRequest().getGroupName())) {
			sql.append(" and pbg.GROUP_NAME = ? ");
			args.add(request.getRequest().getGroupName());
		}

		if (Beans.isNotEmpty(request.getRequest().getMessageTitle())) {
			sql.append(" and pm.MESSAGE_TITLE like ? ");
			// The title filter is a substring match: 'sale' becomes '%sale%'.
			args.add("%" + request.getRequest().getMessageTitle() + "%");
		}

		List<MessageEntity> messages = repository3.selectList(sql.toString(), args, MessageEntity.class);

		List<MessageResponse> listResponse = new ArrayList();

		for (MessageEntity entity : messages) {
			MessageResponse response = new MessageResponse();

			Beans.copy(response, entity);

			// The body is stored separately under the same message id; without a body row the
			// response carries no body.
			MessageBodyEntity messageBodyEntity = repository3.selectById(entity.getMessageId(),
					MessageBodyEntity.class);
			if (Beans.isNotEmpty(messageBodyEntity)) {
				response.setMessageBody(messageBodyEntity.getMessageBody());
			}

			UserInfoEntity userInfoEntity = repository3.selectById(entity.getCreatedBy(), UserInfoEntity.class);
			if (Beans.isNotEmpty(userInfoEntity)) {
				response.setCreateName(userInfoEntity.getFullName());
			}

			// The recipient lookup depends only on the request, so if it finds no user every
			// message is skipped and the list comes back empty.
			UserInfoEntity toUserInfoEntity = findUserInfoEntity(request);
			if (Beans.isEmpty(toUserInfoEntity)) {
				continue;
			}
			MessageReadEntity readEntity = findMessageReadEntityByMessageIdAndTenantIdAndEmployeeId(
					entity.getMessageId(), request.getRequest().getTenantId(), toUserInfoEntity.getUserId());

			if (Beans.isNotEmpty(readEntity)) {
				response.setReadStatus(String.valueOf(readEntity.getReadStatus()));
			} else {
				// No read row means the message has not been read, reported as '0'.
				response.setReadStatus("0");
			}
			listResponse.add(response);
		}

		return BaseResponse.success(listResponse);
	}

	/**
	 * 修改公告、通知阅读状态
	 * 
	 * @param request
	 */
	@Transactional(propagation = Propagation.REQUIRED)
	public void updateMessage(BaseRequest<MessageRequest> request) {

		// The update is skipped without error when the caller's user or the message does not
		// exist.
		UserInfoEntity userInfoEntity = findUserInfoEntity(request);
		if (Beans.isEmpty(userInfoEntity)) {
			return;
		}
		MessageEntity messageEntity = repository3.selectById(request.getRequest().getMessageId(), MessageEntity.class);
		if (Beans.isEmpty(messageEntity)) {
			return;
		}
		MessageReadEntity messageReadEntity = findMessageReadEntityByMessageIdAndTenantIdAndEmployeeId(
				request.getRequest().getMessageId(), request.getRequest().getTenantId(), userInfoEntity.getUserId());

		// An existing read row is set to '1', also matched on the creator as MESSAGE_FROM;
		// otherwise a new read row is inserted with CREATE_DT set to the message's creation time
		// and READ_DT set to now().
		if (Beans.isNotEmpty(messageReadEntity)) {
			repository3.execute(" update plt_message_read set READ_STATUS = '1' where TENANT_ID = ? and  MESSAGE_ID = ?"
					+ " and MESSAGE_FROM = ? and MESSAGE_TO = ? ", Arrays.asList(new Object[] { request.getRequest().getTenantId(),
					request.getRequest().getMessageId(), messageEntity.getCreatedBy(), userInfoEntity.getUserId() }));
		} else {
			repository3.execute(
					" insert into plt_message_read (MESSAGE_ID, TENANT_ID, MESSAGE_FROM, MESSAGE_TO,  READ_STATUS, CREATE_DT, READ_DT, ENABLE_STATUS) values (?, ?, ?, ?,'1', ?, now(),'1') ",
					Arrays.asList(new Object[] { request.getRequest().getMessageId(), request.getRequest().getTenantId(),
							messageEntity.getCreatedBy(), userInfoEntity.getUserId(), messageEntity.getCreated() }));
		}
	}

	/**
	 * Maps the request's employee id within its tenant to the linked plt_user row via
	 * plt_user_employee; callers treat an empty result as no user.
	 */
	private UserInfoEntity findUserInfoEntity(BaseRequest<MessageRequest> request) {
		StringBuilder sql = new StringBuilder(
				" select * from plt_user pu, plt_user_employee pum where pu.user_id = pum.user_id ");
		sql.append(" and pum.employee_id = ? and pum.TENANT_ID = ? ");
		return repository3.selectOne(sql.toString(),
				Arrays.asList(new Object[] { request.getRequest().getEmployeeId(), request.getRequest().getTenantId() }),
				UserInfoEntity.class);
	}

	/**
	 * The third argument is compared with MESSAGE_TO, so callers pass the user id resolved by
	 * findUserInfoEntity rather than the employee id.
	 */
	private MessageReadEntity findMessageReadEntityByMessageIdAndTenantIdAndEmployeeId(String messageId,
			String tenantId, String userId) {
		List<Object> args = new ArrayList();
		StringBuilder sb = new StringBuilder(
				" select * from plt_message_read where TENANT_ID = ? and MESSAGE_ID = ? and MESSAGE_TO = ?  ");
		args.add(tenantId);
		args.add(messageId);
		args.add(userId);
		return repository3.selectOne(sb.toString(), args, MessageReadEntity.class);
	}
}
