/*
 * Holds the update-check response, which fastjson fills from the JSON keys named on each field.
 * The update flag decides whether MainActivity opens the update dialog.
 */
package com.mibedex.client.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UpdateResult implements Serializable {

  @JSONField(name = "update")
  public boolean update;
  @JSONField(name = "appVersion")
  public String appVersion;
  @JSONField(name = "updateDesc")
  public String updateDesc;
  @JSONField(name = "updateForce")
  public boolean updateForce;
  @JSONField(name = "updateUrl")
  public String updateUrl;

}
