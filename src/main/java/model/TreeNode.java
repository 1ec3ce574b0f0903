/*
 * Models a named tree node holding a code and a mutable list of child nodes, so a hierarchy is
 * built by adding nodes to a parent's children list.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
	private String code;

	private List<TreeNode> children = new ArrayList<TreeNode>();

	private String name;

	public TreeNode(){
		
	}
	
	public TreeNode(String code, String name){
		this.code = code;
		this.name = name;
	}
	
	public String getCode() {
		return code;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public String getName() {
		return name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Converting a node to text yields only its name, or null when no name was set.
	 */
	@Override
	public String toString() {
		return name;
	}
}
