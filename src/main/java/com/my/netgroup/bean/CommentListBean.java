package com.my.netgroup.bean;

import app.http.model.PageResult;

/**
 * One page of appraisals.
 */
public class CommentListBean extends PageResult<CommentBean> {
}
